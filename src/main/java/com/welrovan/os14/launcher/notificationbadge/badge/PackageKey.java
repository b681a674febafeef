package com.welrovan.os14.launcher.notificationbadge.badge;

import android.content.ComponentName;
import android.content.Intent;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.util.Objects;

/** Identifies whose notifications a badge counts: a package and a user. */
public class PackageKey {
    public String mPackageName;
    public UserHandleCompat mUser;

    public PackageKey(String packageName) {
        this(packageName, UserHandleCompat.myUserHandle());
    }

    public PackageKey(String packageName, UserHandleCompat user) {
        mPackageName = packageName;
        mUser = user;
    }

    /** Points this key at the item's package; false when the item has none. */
    public boolean updateFromItemInfo(ItemInfo info) {
        String packageName = null;
        Intent intent = info.getIntent();
        if (intent != null) {
            ComponentName component = intent.getComponent();
            packageName = component != null ? component.getPackageName() : intent.getPackage();
        }
        if (packageName == null && info.componentName != null) {
            packageName = info.componentName.getPackageName();
        }
        if (packageName == null) {
            return false;
        }
        mPackageName = packageName;
        mUser = info.user;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackageKey)) {
            return false;
        }
        PackageKey other = (PackageKey) o;
        return Objects.equals(mPackageName, other.mPackageName) && Objects.equals(mUser, other.mUser);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPackageName, mUser);
    }
}
