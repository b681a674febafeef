package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.badge.FolderBadgeInfo;

import java.util.HashSet;

/** Refreshes the badges of the drawer's folders whose ids are in the set. */
final class Stats implements Workspace$ItemOperator {
    final AppsCustomizePagedView appsCustomize;
    final HashSet folderIds;

    public Stats(AppsCustomizePagedView appsCustomize, HashSet folderIds) {
        this.appsCustomize = appsCustomize;
        this.folderIds = folderIds;
    }

    @Override
    public void evaluate(View view, ItemInfo info) {
        if (info instanceof FolderInfo && folderIds.contains(info.id) && view instanceof FolderIcon) {
            FolderBadgeInfo badge = new FolderBadgeInfo();
            for (Object item : ((FolderInfo) info).contents) {
                badge.addBadgeInfo(AppsCustomizePagedView.launcherOf(appsCustomize).getBadgeDataProvider()
                        .getBadgeInfoForItem((ItemInfo) item));
            }
            ((FolderIcon) view).setBadgeInfo(badge);
        }
    }
}
