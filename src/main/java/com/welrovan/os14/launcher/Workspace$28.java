/*
 * Folder badge refresher for the workspace. For a folder view whose id is in folderIds, it stores
 * the new count for the items of the target package, then rebuilds the folder badge from the badge
 * of every item. It matches the type 1 mode of Workspace$27 but reaches the badge provider through
 * a Workspace.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.FolderBadgeInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;
import java.util.Iterator;

final class Workspace$28 implements Workspace$ItemOperator {
    final Workspace this$0;
    final HashSet val$folderIds;
    final PackageKey val$packageKey;
    final String val$packageName;
    final int val$count;

    public Workspace$28(int i, Workspace workspace, PackageKey packageKey, String packageName, HashSet folderIds) {
        this.this$0 = workspace;
        this.val$folderIds = folderIds;
        this.val$packageKey = packageKey;
        this.val$packageName = packageName;
        this.val$count = i;
    }

    @Override // com.welrovan.os14.launcher.Workspace$ItemOperator
    public final void evaluate(View view, ItemInfo itemInfo) {
        if (itemInfo instanceof FolderInfo) {
            FolderInfo folderInfo = (FolderInfo) itemInfo;
            // Folders not recorded in folderIds, or shown by a view other than a FolderIcon, are
            // left alone.
            if (this.val$folderIds.contains(folderInfo.id) && (view instanceof FolderIcon)) {
                FolderBadgeInfo folderBadgeInfo = new FolderBadgeInfo();
                Iterator<ShortcutInfo> it = folderInfo.contents.iterator();
                while (it.hasNext()) {
                    ShortcutInfo next = it.next();
                    // Both conditions must hold; the shared key is overwritten even when the
                    // package does not match.
                    if (this.val$packageKey.updateFromItemInfo(next) && this.val$packageName.equals(this.val$packageKey.mPackageName)) {
                        // A fresh key is stored because the shared one is refilled on the next
                        // item.
                        PackageKey packageKey = new PackageKey(null);
                        packageKey.updateFromItemInfo(next);
                        BadgeInfo badgeInfo = new BadgeInfo();
                        badgeInfo.setNotificationCount(this.val$count);
                        this.this$0.mLauncher.getBadgeDataProvider().putBadgeInfo(packageKey, badgeInfo);
                    }
                    // The badge is rebuilt from scratch each time, so counts from items of other
                    // packages are kept.
                    folderBadgeInfo.addBadgeInfo(this.this$0.mLauncher.getBadgeDataProvider().getBadgeInfoForItem(next));
                }
                ((FolderIcon) view).setBadgeInfo(folderBadgeInfo);
            }
        }
    }
}
