/*
 * When the app starts, it runs the base Application setup and then installs a
 * DefaultWallpaperModule as the module instance held by LauncherPrimeUtil.
 */
package com.android.customization.picker;

import android.app.Application;

import com.android.wallpaper.module.LauncherPrimeUtil;

import com.android.wallpaper.module.DefaultWallpaperModule;

/**
 * The {@link Application} for the customization picker module.
 */
public class CustomizationPickerApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        LauncherPrimeUtil.setModuleInstance(new DefaultWallpaperModule());
    }
}
