package com.welrovan.os14.launcher;

import com.welrovan.os14.launcher.util.LongArrayMap;

import java.util.ArrayList;

/**
 * What the model hands to the home screen (the Launcher implements it).
 */
public interface LauncherModel$Callbacks {
    void startBinding();

    void bindScreens(ArrayList<Long> orderedScreenIds);

    void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons);

    void bindFolders(LongArrayMap<FolderInfo> folders);

    void bindAppWidget(LauncherAppWidgetInfo info);

    void finishBindingItems(boolean upgradePath);

    void bindAllApplications(ArrayList<AppInfo> apps);

    void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
                       ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps);

    void bindAppsUpdated(ArrayList<AppInfo> apps);

    void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<AppInfo> appInfos, boolean packageRemoved);

    void bindWidgetsModel(com.welrovan.os14.launcher.mode.WidgetsModel model);
}
