package me.goldze.mvvmhabit.utils;

import android.content.Context;

/**
 * Stand-in for MVVMHabit's Utils (not served by any registry): keeps the application context.
 */
public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
