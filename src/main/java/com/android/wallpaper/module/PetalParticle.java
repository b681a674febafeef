package com.android.wallpaper.module;

import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.util.LongArrayMap;

import java.util.ArrayList;

/**
 * The home screen's loaded items (the launcher model's data): every item by id, the top-level
 * workspace and dock items, the widgets, the folders and the ordered screen ids. The short fields
 * are the names some callers use for the same collections.
 */
public class PetalParticle {
    public final LongArrayMap<ItemInfo> itemsIdMap = new LongArrayMap<>();
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    public final ArrayList<LauncherAppWidgetInfo> appWidgets = new ArrayList<>();
    public final LongArrayMap<FolderInfo> folders = new LongArrayMap<>();
    public final ArrayList<Long> workspaceScreens = new ArrayList<>();

    public final Object a = itemsIdMap;
    public final Object b = workspaceItems;
    public final Object c = appWidgets;
    public final Object d = folders;
    public final Object f = workspaceScreens;
    public final Object items = workspaceItems;

    public void clear() {
        itemsIdMap.clear();
        workspaceItems.clear();
        appWidgets.clear();
        folders.clear();
        workspaceScreens.clear();
    }
}
