/*
 * Item filter that sorts items whose component name is in a given set into two removal lists.
 * Shortcuts inside a folder are grouped by folder, and items placed directly on the workspace are
 * collected as their views.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

final class Workspace$24 implements LauncherModel$ItemInfoFilter {
    final HashSet componentNames;
    final HashMap folderAppsToRemove;
    final ArrayList childrenToRemove;
    final HashMap children;

    public Workspace$24(HashSet hashSet, HashMap hashMap, ArrayList arrayList, HashMap hashMap2) {
        componentNames = hashSet;
        folderAppsToRemove = hashMap;
        childrenToRemove = arrayList;
        children = hashMap2;
    }

    @Override
    public final boolean filterItem(FolderInfo parent, ItemInfo info, ComponentName cn) {
        // A null parent fails this test, so items with no folder go to the view list.
        boolean isFolder = parent instanceof FolderInfo;
        HashSet names = componentNames;
        if (isFolder) {
            if (!names.contains(cn)) {
                return false;
            }
            ArrayList<ShortcutInfo> appsToRemoveFromFolder;
            // Each folder gets a single list, created on its first matching item and reused for
            // every later one.
            if (folderAppsToRemove.containsKey(parent)) {
                appsToRemoveFromFolder = (ArrayList) folderAppsToRemove.get(parent);
            } else {
                appsToRemoveFromFolder = new ArrayList();
                HashMap hashMap = folderAppsToRemove;
                hashMap.put(parent, appsToRemoveFromFolder);
            }
            // Folder contents are assumed to be shortcuts; any other item type throws here.
            ShortcutInfo shortcutInfo = (ShortcutInfo) info;
            appsToRemoveFromFolder.add(shortcutInfo);
            return true;
        }

        if (!names.contains(cn)) {
            return false;
        }
        // The view is looked up in the caller's map from item to view, so the caller must fill
        // that map before filtering.
        View view = (View) children.get(info);
        ArrayList<View> arrayList = (ArrayList) childrenToRemove;
        arrayList.add(view);
        return true;
    }
}
