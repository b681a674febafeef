package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * The App Library page: one row per library category, in the order of the category list, with the
 * number of apps the category map holds for it. Its navigation button closes it.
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

    /** Rebuilds the rows from the last data given to updateLibrary. */
    public static void refreshLayout(OSAppLibraryLayout layout) {
        layout.removeAllViews();
        for (Object key : layout.mOrder) {
            Object apps = layout.mCategories.get(key);
            int count = apps instanceof Collection ? ((Collection<?>) apps).size() : 0;
            TextView row = new TextView(layout.getContext());
            row.setText(key + " (" + count + ")");
            layout.addView(row);
        }
    }

    public static void postTask(OSAppLibraryLayout layout, Runnable task) {
        layout.post(task);
    }

    public static void handleClick(OSAppLibraryLayout layout) {
        layout.setVisibility(GONE);
    }
}
