/*
 * Opens the detail screen for an id without the isFull extra, so isFull reads false; the download
 * link stays hidden.
 */
package com.brivofen.kuka.function.maintable.view;

import android.content.Context;
import android.content.Intent;

/**
 * A cloud phone.
 */
public class CloudGameDetailActivity extends GameDetailActivity {

    public static void jumpActivity(Context context, String id) {
        context.startActivity(new Intent(context, CloudGameDetailActivity.class).putExtra("id", id));
    }
}
