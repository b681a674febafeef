package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The live-wallpaper list of the store, sortable by the saved sort mode. */
public class LiveWallpaperActivity extends AppCompatActivity {
    public static int sortMode;
    public final ArrayList items = new ArrayList();
    public final ArrayList groups = new ArrayList();
    public RecyclerView.Adapter adapter;

    /**
     * Orders the items by the mode: 0 keeps the server order, 1 newest first (reverse of the
     * server order), 2 by name.
     */
    public static void sortItems(LiveWallpaperActivity activity, ArrayList items, int mode) {
        sortMode = mode;
        if (mode == 1) {
            java.util.Collections.reverse(items);
        } else if (mode == 2) {
            items.sort((a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b)));
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
