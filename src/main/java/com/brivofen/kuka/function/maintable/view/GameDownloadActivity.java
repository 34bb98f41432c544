package com.brivofen.kuka.function.maintable.view;

import android.content.Context;
import android.content.Intent;

/**
 * The trial version of a mobile game, with its download link for the browser.
 */
public class GameDownloadActivity extends GameDetailActivity {

    public static void jumpActivity(Context context, String id) {
        context.startActivity(new Intent(context, GameDownloadActivity.class).putExtra("id", id));
    }

    @Override
    protected boolean offersDownload() {
        return true;
    }
}
