package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush push service (not served by any registry): records the call in the log.
 */
public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPushInterface", "setAlias " + sequence + " " + alias);
    }
}
