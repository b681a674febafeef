/*
 * Runnable that builds a blurred copy of the wallpaper using the application context.
 */
package com.welrovan.os14.launcher;

import android.util.Log;

import com.welrovan.theme.store.util.WallpaperUtils;
import com.umeng.analytics.MobclickAgent;

final class Launcher$2 implements Runnable {
    public Launcher$2() {}

    @Override
    public final void run() {
        try {
            WallpaperUtils.buildWallpaperBlur(LauncherApplication.getContext());
        } catch (Exception e) {
            MobclickAgent.reportError(LauncherApplication.getContext(), "dev_" +
                    Log.getStackTraceString(e));
        }
    }
}
