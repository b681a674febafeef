package com.welrovan.os14.launcher;

import android.app.Application;
import android.content.Context;

/**
 * The launcher's application.
 */
public class LauncherApplication extends Application {
    /** When set, the home screen keeps its items in the desktop_ tables. */
    public static boolean DISABLE_ALL_APPS = false;
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
