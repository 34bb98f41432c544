package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Xiaomi push service (not served by any registry): records the call in the log.
 */
public class MiPushClient {
    public static void setAlias(Context context, String alias, String category) {
        Log.i("MiPushClient", "setAlias " + alias + " " + category);
    }
}
