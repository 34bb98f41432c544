package com.hina.analytics.autotrack.aop;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Hina analytics click tracker (not served by any registry): records the call in
 * the log.
 */
public class ViewClickHookAop {
    public static void trackViewOnClick(View view) {
        Log.d("ViewClickHookAop", "click " + view.getId());
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        Log.d("ViewClickHookAop", "dialog " + which);
    }
}
