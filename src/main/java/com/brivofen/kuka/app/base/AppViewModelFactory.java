/*
 * Builds any view model by calling its public constructor that takes an Application. It passes the
 * application context reached from whatever context getInstance was given.
 */
package com.brivofen.kuka.app.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates every view model of the app with the Application.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    private AppViewModelFactory(Application application) {
        this.application = application;
    }

    public static AppViewModelFactory getInstance(Context context) {
        // Returns a new factory on each call; every one holds the same application object.
        return new AppViewModelFactory((Application) context.getApplicationContext());
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // A class without a public (Application) constructor ends as IllegalArgumentException
            // naming that class.
            return modelClass.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
