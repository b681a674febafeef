package com.welrovan.os14.launcher;

import android.content.ComponentName;

/**
 * Picks items by the component they start; folder is the folder holding the item, if any.
 */
public interface LauncherModel$ItemInfoFilter {
    boolean filterItem(FolderInfo folder, ItemInfo item, ComponentName cn);
}
