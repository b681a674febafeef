package com.welrovan.os14.launcher;

/** Helpers for items taken off the home screen. */
final class LauncherUtils {
    private LauncherUtils() {
    }

    /** Deletes a removed item's rows: a folder with its items, a widget with its widget id. */
    static void removeItem(Launcher launcher, DropTarget$DragObject dragObject, ItemInfo item) {
        if (item instanceof FolderInfo) {
            LauncherModel.deleteFolderContentsFromDatabase(launcher, (FolderInfo) item);
            return;
        }
        if (item instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo) item).appWidgetId >= 0) {
            Launcher.getWidgetHost(launcher).deleteAppWidgetId(((LauncherAppWidgetInfo) item).appWidgetId);
        }
        LauncherModel.deleteItemFromDatabase(launcher, item);
    }
}
