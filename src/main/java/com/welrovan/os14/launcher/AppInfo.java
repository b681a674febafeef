package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.welrovan.os14.launcher.compat.LauncherActivityInfoCompat;
import com.welrovan.os14.launcher.compat.UserHandleCompat;

/**
 * An installed app as listed in the drawer.
 */
public class AppInfo extends ItemInfo {
    public Intent intent;
    public Bitmap iconBitmap;
    /** The tag of a built-in toolbar entry (TAB_WIFI, ...) that stands in the app list. */
    public String toolbarTag;
    /** The icon's dominant hue, brightness and saturation packed for the colour sort. */
    public int colorhsb;

    public AppInfo() {
        itemType = 0;
    }

    public AppInfo(LauncherActivityInfoCompat info, UserHandleCompat user, IconCache iconCache) {
        this();
        componentName = info.getComponentName();
        container = NO_ID;
        firstInstallTime = info.getFirstInstallTime();
        this.user = user;
        intent = makeLaunchIntent(componentName);
        iconCache.getTitleAndIcon(this, info);
    }

    public AppInfo(ResolveInfo info, IconCache iconCache) {
        this(new LauncherActivityInfoCompat(iconCache.getContext().getPackageManager(), info),
                UserHandleCompat.myUserHandle(), iconCache);
    }

    static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    void setIconBitmap(Bitmap bitmap) {
        iconBitmap = bitmap;
        if (bitmap != null) {
            int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            colorhsb = ((int) hsv[0] << 16) | ((int) (hsv[2] * 255) << 8) | (int) (hsv[1] * 255);
        }
    }
}
