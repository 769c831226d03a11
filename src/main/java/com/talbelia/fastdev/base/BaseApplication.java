package com.talbelia.fastdev.base;

import android.app.Application;

import video.prefs.AppHolder;

/**
 * The app's base Application: it hands itself to AppHolder, which the settings stores read.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Subclasses that read the settings stores in their onCreate must call super first, so
        // AppHolder already has the application.
        AppHolder.init(this);
    }
}
