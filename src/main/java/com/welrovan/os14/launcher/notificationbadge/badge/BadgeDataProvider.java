package com.welrovan.os14.launcher.notificationbadge.badge;

import com.welrovan.os14.launcher.ItemInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** The notification counts the launcher shows as badges, by package and user. */
public class BadgeDataProvider {
    private final HashMap<PackageKey, BadgeInfo> mBadges = new HashMap<>();

    /** Records a package's count; returns the keys whose badge changed. */
    public Set<PackageKey> updateCount(String packageName, int count) {
        PackageKey key = new PackageKey(packageName);
        BadgeInfo info = mBadges.get(key);
        HashSet<PackageKey> changed = new HashSet<>();
        if (count <= 0) {
            if (mBadges.remove(key) != null) {
                changed.add(key);
            }
            return changed;
        }
        if (info == null) {
            info = new BadgeInfo();
            mBadges.put(key, info);
        }
        if (info.getNotificationCount() != count) {
            info.setNotificationCount(count);
            changed.add(key);
        }
        return changed;
    }

    public BadgeInfo getBadgeInfoForItem(ItemInfo info) {
        PackageKey key = new PackageKey(null);
        return key.updateFromItemInfo(info) ? mBadges.get(key) : null;
    }

    public void putBadgeInfo(PackageKey key, BadgeInfo info) {
        mBadges.put(key, info);
    }
}
