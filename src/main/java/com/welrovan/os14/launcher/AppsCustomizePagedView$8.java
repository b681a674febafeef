package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;

/** Puts the new notification count on the drawer icons of one package and notes their containers. */
final class AppsCustomizePagedView$8 implements Workspace$ItemOperator {
    final AppsCustomizePagedView this$0;
    final PackageKey val$packageKey;
    final String val$packageName;
    final HashSet val$folderIds;
    final int val$count;

    AppsCustomizePagedView$8(int count, AppsCustomizePagedView view, PackageKey packageKey, String packageName, HashSet folderIds) {
        this.val$count = count;
        this.this$0 = view;
        this.val$packageKey = packageKey;
        this.val$packageName = packageName;
        this.val$folderIds = folderIds;
    }

    @Override
    public void evaluate(View view, ItemInfo itemInfo) {
        if (view instanceof BubbleTextView && val$packageKey.updateFromItemInfo(itemInfo)
                && val$packageName.equals(val$packageKey.mPackageName)) {
            PackageKey key = new PackageKey(null);
            key.updateFromItemInfo(itemInfo);
            BadgeInfo badgeInfo = new BadgeInfo();
            badgeInfo.setNotificationCount(val$count);
            AppsCustomizePagedView.launcherOf(this$0).getBadgeDataProvider().putBadgeInfo(key, badgeInfo);
            ((BubbleTextView) view).applyBadgeState(itemInfo, true);
            val$folderIds.add(itemInfo.container);
        }
    }
}
