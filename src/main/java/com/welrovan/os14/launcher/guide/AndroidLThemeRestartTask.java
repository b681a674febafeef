/*
 * Sets the chosen theme's wallpaper, then ends the app's own process, unless the theme is the
 * androidL package; in that case it only finishes the activity.
 */
package com.welrovan.os14.launcher.guide;

import android.text.TextUtils;

import com.welrovan.os14.launcher.util.AppUtil;
import com.umeng.analytics.MobclickAgent;

public final class AndroidLThemeRestartTask implements Runnable {

    public final QuickSettingActivity activity;

    public final ThemeSelectFragment.ThemeInfo themeInfo;

    public AndroidLThemeRestartTask(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo themeInfo) {
        this.activity = activity;
        this.themeInfo = themeInfo;
    }

    @Override
    public void run() {
        AppUtil.setWallpaperByResId(activity, activity.getResources(), themeInfo.wallpaperId);
        // Any other package, a null one included, takes the kill path: the kill is first reported
        // to MobclickAgent, then the process kills itself by its own pid.
        if (!TextUtils.equals("com.welrovan.os14.launcher.androidL", themeInfo.themePkg)) {
            MobclickAgent.onKillProcess(activity);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            activity.finish();
        }
    }
}
