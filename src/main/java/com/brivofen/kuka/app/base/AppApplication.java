/*
 * Hands the application to Utils.init when the process starts, before any screen is created.
 */
package com.brivofen.kuka.app.base;

import android.app.Application;

import me.goldze.mvvmhabit.utils.Utils;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
