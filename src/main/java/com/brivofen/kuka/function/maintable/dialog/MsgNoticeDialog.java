/*
 * Shows an announcement's text with close and view buttons. View dismisses the dialog first and
 * then calls the optional listener; close only dismisses.
 */
package com.brivofen.kuka.function.maintable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivofen.kuka.R;
import com.brivofen.kuka.databinding.DialogMsgNoticeBinding;

/**
 * A new announcement: its title, "view" (Yes) and "close".
 */
public class MsgNoticeDialog extends Dialog {
    private String message;
    private OnYesOnclickListener yesOnclickListener;

    public interface OnYesOnclickListener {
        void onYesClick();
    }

    public MsgNoticeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The message is read once, in onCreate, which Dialog runs on the first show. Set it before
     * showing; later calls don't change the shown text.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setYesOnclickListener(OnYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_notice);
        DialogMsgNoticeBinding binding = new DialogMsgNoticeBinding(getWindow().getDecorView());
        binding.tvNoticeMessage.setText(message);
        binding.tvClose.setOnClickListener(v -> dismiss());
        binding.tvYes.setOnClickListener(v -> {
            dismiss();
            // The listener is read at click time, so it may be set after show. Without one, view
            // just closes the dialog.
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
    }
}
