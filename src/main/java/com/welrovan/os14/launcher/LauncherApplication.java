package com.welrovan.os14.launcher;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The launcher's application.
 */
public class LauncherApplication extends Application implements themestore.AdSupportApplication, themes.ThemeHost, themestore.PrimeRateHost {
    /** When set, the home screen keeps its items in the desktop_ tables. */
    public static boolean DISABLE_ALL_APPS = false;
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        if (com.android.wallpaper.module.LauncherPrimeUtil.getModuleInstance() == null) {
            com.android.wallpaper.module.LauncherPrimeUtil.setModuleInstance(new com.android.wallpaper.module.DefaultWallpaperModule());
        }
        new Handler(Looper.getMainLooper()).post(new LauncherApplicationInitRunnable(this));
    }

    public static Context getContext() {
        return sContext;
    }

    /** Work put off until after start-up: the model and its package receiver. */
    public static void runPendingInit(LauncherApplication application) {
        LauncherAppState.getInstance(application);
    }

    /** Asks once, on the first store item opened, to rate the app; the item opens after that. */
    @Override
    public boolean showPrimeRateDialog(android.app.Activity activity) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("prime_rate_dialog_shown", false)) {
            return false;
        }
        prefs.edit().putBoolean("prime_rate_dialog_shown", true).apply();
        new android.app.AlertDialog.Builder(activity).setMessage(R.string.rate_app_message)
                .setPositiveButton(android.R.string.ok, null).show();
        return true;
    }
}
