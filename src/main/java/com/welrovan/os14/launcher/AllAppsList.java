package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.welrovan.os14.launcher.compat.LauncherActivityInfoCompat;
import com.welrovan.os14.launcher.compat.LauncherAppsCompat;
import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps, with what the last package change added, removed or modified.
 */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>(42);
    public final ArrayList<AppInfo> added = new ArrayList<>(42);
    public final ArrayList<AppInfo> removed = new ArrayList<>();
    public final ArrayList<AppInfo> modified = new ArrayList<>();
    private final IconCache mIconCache;

    public AllAppsList(IconCache iconCache) {
        mIconCache = iconCache;
    }

    public void add(AppInfo info) {
        if (findApp(info.componentName, info.user) != null) {
            return;
        }
        data.add(info);
        added.add(info);
    }

    public void clear() {
        data.clear();
        added.clear();
        removed.clear();
        modified.clear();
    }

    public int size() {
        return data.size();
    }

    public AppInfo get(int index) {
        return data.get(index);
    }

    /** Adds the launchable activities of a package. */
    public void addPackage(Context context, String packageName, UserHandleCompat user) {
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(context).getActivityList(packageName, user)) {
            add(new AppInfo(info, user, mIconCache));
        }
    }

    /** Removes every app of a package. */
    public void removePackage(String packageName, UserHandleCompat user) {
        for (int i = data.size() - 1; i >= 0; i--) {
            AppInfo info = data.get(i);
            if (info.user.equals(user) && packageName.equals(info.componentName.getPackageName())) {
                removed.add(info);
                data.remove(i);
            }
        }
        mIconCache.flush();
    }

    /** Brings a package's apps in line with its current activities. */
    public void updatePackage(Context context, String packageName, UserHandleCompat user) {
        List<LauncherActivityInfoCompat> matches = LauncherAppsCompat.getInstance(context).getActivityList(packageName, user);
        for (int i = data.size() - 1; i >= 0; i--) {
            AppInfo info = data.get(i);
            if (user.equals(info.user) && packageName.equals(info.componentName.getPackageName())
                    && !containsComponent(matches, info.componentName)) {
                removed.add(info);
                data.remove(i);
            }
        }
        for (LauncherActivityInfoCompat info : matches) {
            AppInfo app = findApp(info.getComponentName(), user);
            if (app == null) {
                add(new AppInfo(info, user, mIconCache));
            } else {
                mIconCache.remove(app.componentName, user);
                mIconCache.getTitleAndIcon(app, info);
                modified.add(app);
            }
        }
    }

    private static boolean containsComponent(List<LauncherActivityInfoCompat> list, ComponentName component) {
        for (LauncherActivityInfoCompat info : list) {
            if (info.getComponentName().equals(component)) {
                return true;
            }
        }
        return false;
    }

    private AppInfo findApp(ComponentName componentName, UserHandleCompat user) {
        for (AppInfo info : data) {
            if (componentName.equals(info.componentName) && user.equals(info.user)) {
                return info;
            }
        }
        return null;
    }

    /** The launchable activities of a package, as the package manager resolves them. */
    public static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}
