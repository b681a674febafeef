/*
 * Badge updater for one view and its item, in one of two modes fixed by the constructor that built
 * it. The Workspace constructor (type 0) stores a new notification count for each matching app
 * icon and records that icon's container id in the shared folderIds set. The
 * AppsCustomizePagedView constructor (type 1) rebuilds the badge of each folder whose id is in
 * that set from all of the folder's items. The first mode fills the set and the second mode reads
 * it.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.FolderBadgeInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;
import java.util.Iterator;

final class Workspace$27 implements Workspace$ItemOperator {
    public final int type;
    /**
     * Typed as PagedView and cast back to its real class according to type.
     */
    final PagedView this$0;
    final HashSet val$folderIds;
    /**
     * Reused, and overwritten by updateFromItemInfo for every item checked, so it is never stored
     * itself.
     */
    final PackageKey val$packageKey;
    final String val$packageName;
    final int val$count;

    /**
     * The first argument is the notification count; type is always 1 for this constructor.
     */
    public Workspace$27(int i, AppsCustomizePagedView appsCustomizePagedView, PackageKey packageKey, String packageName, HashSet folderIds) {
        this.type = 1;
        this.this$0 = appsCustomizePagedView;
        this.val$folderIds = folderIds;
        this.val$packageKey = packageKey;
        this.val$packageName = packageName;
        this.val$count = i;
    }

    @Override // com.welrovan.os14.launcher.Workspace$ItemOperator
    public final void evaluate(View view, ItemInfo itemInfo) {
        if (this.type != 0) {
            if (itemInfo instanceof FolderInfo) {
                FolderInfo folderInfo = (FolderInfo) itemInfo;
                if (this.val$folderIds.contains(folderInfo.id)) {
                    boolean z = view instanceof FolderIcon;
                    Object obj = this.this$0;
                    if (z) {
                        FolderBadgeInfo folderBadgeInfo = new FolderBadgeInfo();
                        Iterator<ShortcutInfo> it = folderInfo.contents.iterator();
                        while (it.hasNext()) {
                            ShortcutInfo next = it.next();
                            // The shared key is refilled from this item; it matches only if the
                            // update succeeds and the package name equals the target.
                            if (this.val$packageKey.updateFromItemInfo(next) && this.val$packageName.equals(this.val$packageKey.mPackageName)) {
                                // A separate key is stored because the shared one changes on the
                                // next item.
                                PackageKey packageKey = new PackageKey(null);
                                packageKey.updateFromItemInfo(next);
                                BadgeInfo badgeInfo = new BadgeInfo();
                                badgeInfo.setNotificationCount(this.val$count);
                                AppsCustomizePagedView.launcherOf((AppsCustomizePagedView) obj).getBadgeDataProvider().putBadgeInfo(packageKey, badgeInfo);
                            }
                            // Every item adds to the folder badge, whether it matched or not.
                            folderBadgeInfo.addBadgeInfo(AppsCustomizePagedView.launcherOf((AppsCustomizePagedView) obj).getBadgeDataProvider().getBadgeInfoForItem(next));
                        }
                        ((FolderIcon) view).setBadgeInfo(folderBadgeInfo);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if ((itemInfo instanceof ShortcutInfo) && (view instanceof BubbleTextView)) {
            PackageKey packageKey2 = this.val$packageKey;
            if (packageKey2.updateFromItemInfo(itemInfo) && this.val$packageName.equals(packageKey2.mPackageName)) {
                PackageKey packageKey3 = new PackageKey(null);
                packageKey3.updateFromItemInfo(itemInfo);
                BadgeInfo badgeInfo2 = new BadgeInfo();
                badgeInfo2.setNotificationCount(this.val$count);
                ((Workspace) this.this$0).mLauncher.getBadgeDataProvider().putBadgeInfo(packageKey3, badgeInfo2);
                ((BubbleTextView) view).applyBadgeState(itemInfo, true);
                // Records the item's container so that the folder pass can refresh that folder.
                this.val$folderIds.add(itemInfo.container);
            }
        }
    }

    /**
     * Workspace mode; the count comes first, and type is always 0.
     */
    public Workspace$27(int i, Workspace workspace, PackageKey packageKey, String packageName, HashSet folderIds) {
        this.type = 0;
        this.this$0 = workspace;
        this.val$packageKey = packageKey;
        this.val$packageName = packageName;
        this.val$count = i;
        this.val$folderIds = folderIds;
    }
}
