package com.welrovan.os14.launcher.compat;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * A launchable activity as the package manager resolves it.
 */
public class LauncherActivityInfoCompat {
    private final PackageManager mPm;
    private final ResolveInfo mResolveInfo;
    private final ComponentName mComponentName;

    public LauncherActivityInfoCompat(PackageManager pm, ResolveInfo info) {
        mPm = pm;
        mResolveInfo = info;
        mComponentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    public ComponentName getComponentName() {
        return mComponentName;
    }

    public UserHandleCompat getUser() {
        return UserHandleCompat.myUserHandle();
    }

    public CharSequence getLabel() {
        return mResolveInfo.loadLabel(mPm);
    }

    public Drawable getIcon() {
        return mResolveInfo.loadIcon(mPm);
    }

    public ApplicationInfo getApplicationInfo() {
        return mResolveInfo.activityInfo.applicationInfo;
    }

    public long getFirstInstallTime() {
        try {
            return mPm.getPackageInfo(mComponentName.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
