/*
 * Shows a blocking notice with one button; the caller's listener runs only after the dialog is
 * dismissed.
 */
package com.brivofen.kuka.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyCustomDialog {
    public interface OnConfirmListener {
        void onConfirm(DialogInterface dialog);
    }

    /**
     * A notice with one OK button, which dismisses it and calls back.
     */
    public static void showAlertDialog(Context context, String title, String msg, OnConfirmListener listener) {
        // Not cancelable, so back or an outside tap can't close it; the OK button is the only way
        // out and always reaches the listener.
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    listener.onConfirm(dialog);
                }).create().show();
    }
}
