package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The App Library page: one tile per library folder (Map.Entry of folder id and FolderInfo), in the
 * order of the sorted entry list. Its navigation button closes it.
 */
public class OSAppLibraryLayout extends LinearLayout {
    HashMap<?, ?> mCategories = new HashMap<>();
    ArrayList<?> mOrder = new ArrayList<>();

    public OSAppLibraryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void updateLibrary(OSAppLibraryLayout layout, HashMap<?, ?> categories, ArrayList<?> order) {
        layout.mCategories = categories;
        layout.mOrder = order;
    }

    /** Rebuilds the tiles from the last data given to updateLibrary. */
    public static void refreshLayout(OSAppLibraryLayout layout) {
        layout.removeAllViews();
        ImageView navigation = new ImageView(layout.getContext());
        navigation.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        navigation.setOnClickListener(new NavigationClickListener(layout, 0));
        layout.addView(navigation);
        for (Object entry : layout.mOrder) {
            OSAppLibraryOuterFolder tile = new OSAppLibraryOuterFolder(layout.getContext());
            tile.bind((FolderInfo) ((Map.Entry<?, ?>) entry).getValue());
            layout.addView(tile);
        }
    }

    public static void postTask(OSAppLibraryLayout layout, Runnable task) {
        layout.post(task);
    }

    public static void handleClick(OSAppLibraryLayout layout) {
        layout.setVisibility(GONE);
        layout.removeAllViews();
    }
}
