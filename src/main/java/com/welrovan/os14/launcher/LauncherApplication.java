package com.welrovan.os14.launcher;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The launcher's application.
 */
public class LauncherApplication extends Application implements themestore.AdSupportApplication, themes.ThemeHost {
    /** When set, the home screen keeps its items in the desktop_ tables. */
    public static boolean DISABLE_ALL_APPS = false;
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        new Handler(Looper.getMainLooper()).post(new LauncherApplicationInitRunnable(this));
    }

    public static Context getContext() {
        return sContext;
    }

    /** Work put off until after start-up: the model and its package receiver. */
    public static void runPendingInit(LauncherApplication application) {
        LauncherAppState.getInstance(application);
    }
}
