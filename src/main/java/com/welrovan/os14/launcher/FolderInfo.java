package com.welrovan.os14.launcher;

import java.util.ArrayList;

/**
 * A folder on the home screen and the items inside it.
 */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    public boolean opened;

    public FolderInfo() {
        itemType = 2;
    }

    public void add(ShortcutInfo item) {
        contents.add(item);
    }

    public void remove(ShortcutInfo item, boolean animate) {
        contents.remove(item);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** The folder the toolbox apps were put in. */
    public boolean isToolboxfolder;
}
