package com.welrovan.os14.launcher.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists and starts the launchable activities of the device's apps.
 */
public class LauncherAppsCompat {
    private final Context mContext;
    private final PackageManager mPm;

    private LauncherAppsCompat(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPm = mContext.getPackageManager();
    }

    public static LauncherAppsCompat getInstance(Context context) {
        return new LauncherAppsCompat(context);
    }

    /** The MAIN/LAUNCHER activities of one package, or of every package when packageName is null. */
    public List<LauncherActivityInfoCompat> getActivityList(String packageName, UserHandleCompat user) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        List<LauncherActivityInfoCompat> list = new ArrayList<>();
        for (ResolveInfo info : mPm.queryIntentActivities(intent, 0)) {
            list.add(new LauncherActivityInfoCompat(mPm, info));
        }
        return list;
    }

    public LauncherActivityInfoCompat resolveActivity(Intent intent, UserHandleCompat user) {
        ResolveInfo info = mPm.resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null : new LauncherActivityInfoCompat(mPm, info);
    }

    public void startActivityForProfile(ComponentName component, UserHandleCompat user, Rect sourceBounds, Bundle opts) {
        LauncherApps launcherApps = (LauncherApps) mContext.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        launcherApps.startMainActivity(component, user.getUser(), sourceBounds, opts);
    }
}
