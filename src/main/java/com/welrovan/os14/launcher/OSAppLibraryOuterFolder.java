package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A folder's tile in the App Library: the first items of the folder, in the folder's order. */
public class OSAppLibraryOuterFolder extends LinearLayout implements Folder$updateAppLibraryFolderListener {
    static final int MAX_SHOWN = 4;
    final ArrayList<Object> mShownItems = new ArrayList<>();

    public OSAppLibraryOuterFolder(Context context) {
        super(context);
    }

    /** The folder's items were reordered: show its first ones in the new order. */
    public void updateAppLibraryFolder(ArrayList<View> items) {
        mShownItems.clear();
        for (View item : items) {
            if (mShownItems.size() == MAX_SHOWN) {
                break;
            }
            mShownItems.add(item.getTag());
        }
        invalidate();
    }
}
