/*
 * Serves two separate jobs depending on which constructor built it. As an item operator it
 * refreshes folder badges; as an item filter it collects component names whose package is in a
 * given set. The cns field holds the workspace in the first case and a result set in the second,
 * so each method works only on an instance made with its matching constructor.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.badge.FolderBadgeInfo;

import java.util.HashSet;
import java.util.Iterator;

final class Workspace$23 implements LauncherModel$ItemInfoFilter, Workspace$ItemOperator {
    final Object cns;
    final HashSet packageNames;

    public Workspace$23(Workspace workspace, HashSet hashSet) {
        cns = workspace;
        packageNames = hashSet;
    }

    @Override
    public void evaluate(View view, ItemInfo info) {
        // Only folder icons whose item id is in the set are updated. The folder's badge is rebuilt
        // from scratch by adding each contained shortcut's badge info.
        if ((info instanceof FolderInfo) && packageNames.contains(info.id) && (view instanceof FolderIcon)) {
            FolderBadgeInfo folderBadgeInfo = new FolderBadgeInfo();
            FolderInfo folderInfo = (FolderInfo) info;
            Iterator it = folderInfo.contents.iterator();
            while (it.hasNext()) {
                ShortcutInfo shortcutInfo = (ShortcutInfo) it.next();
                folderBadgeInfo.addBadgeInfo(
                        ((Workspace) cns).mLauncher.getBadgeDataProvider().getBadgeInfoForItem(shortcutInfo));
            }
            ((FolderIcon) view).setBadgeInfo(folderBadgeInfo);
        }
    }

    @Override
    public boolean filterItem(FolderInfo parent, ItemInfo info, ComponentName cn) {
        String packageName = cn.getPackageName();
        // Matching names are added to the result set as a side effect, and true marks the item as
        // matched.
        if (packageNames.contains(packageName)) {
            ((HashSet) cns).add(cn);
            return true;
        }

        return false;
    }

    public Workspace$23(HashSet hashSet, HashSet componentNames) {
        packageNames = hashSet;
        cns = componentNames;
    }
}
