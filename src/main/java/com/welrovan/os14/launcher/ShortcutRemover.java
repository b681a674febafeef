package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.welrovan.os14.launcher.util.ComponentKey;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Collects all {@link ShortcutInfo} values on the workspace and inside
 * folders that match a given {@link ComponentKey}. If more than one is
 * found, the last one in the map's order is kept and the rest are removed
 * from their folder (or the workspace) and from the database.
 */
public final class ShortcutRemover implements Runnable {

    public final Launcher launcher;
    public final ComponentKey key;

    public ShortcutRemover(Launcher launcher, ComponentKey key) {
        this.launcher = launcher;
        this.key = key;
    }

    @Override
    public final void run() {
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        // Value is the containing folder, or null for items on the workspace.
        TreeMap treeMap = new TreeMap(new Launcher$122(0));
        // Iterates a copy of the model's list taken before any removal below.
        for (ItemInfo itemInfo : new ArrayList<ItemInfo>((ArrayList) com.welrovan.os14.launcher.LauncherModel.sBgDataModel.workspaceItems)) {

            if (itemInfo instanceof ShortcutInfo) {
                ShortcutInfo shortcutInfo = (ShortcutInfo) itemInfo;
                if (key.equals(shortcutInfo.toComponentKey())) {
                    treeMap.put(shortcutInfo, null);
                }
            }
            if (itemInfo instanceof FolderInfo) {
                FolderInfo folderInfo = (FolderInfo) itemInfo;
                if (folderInfo.contents.size() != 0) {

                    for (ShortcutInfo shortcutInfo2 : folderInfo.contents) {
                        if (key.equals(shortcutInfo2.toComponentKey())) {
                            treeMap.put(shortcutInfo2, folderInfo);
                        }
                    }
                }
            }
        }
        // Needs at least two matches: one kept and the rest deleted.
        if (com.bumptech.glide.e_2.x(treeMap) && treeMap.size() > 1) {
            // The last key in comparator order is kept. For example, three matches delete two.
            treeMap.remove((ShortcutInfo) treeMap.lastKey());
            for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                ShortcutInfo shortcutInfo3 = (ShortcutInfo) entry.getKey();
                FolderInfo folderInfo2 = (FolderInfo) entry.getValue();
                if (folderInfo2 != null) {
                    folderInfo2.remove(shortcutInfo3, false);
                } else {
                    View viewForTag = launcher.mWorkspace.getViewForTag(shortcutInfo3);
                    // A workspace shortcut with no view is skipped entirely, so its database row
                    // is kept as well.
                    if (viewForTag == null) {
                        continue;
                    }
                    launcher.mWorkspace.removeWorkspaceItem(viewForTag);
                }
                // Reached for folder entries and for workspace entries that had a view.
                LauncherModel.deleteItemFromDatabase(launcher, shortcutInfo3);
            }
        }
    }
}
