package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The wallpaper page of the "mine" tabs: the wallpapers of installed themes, grouped by theme. */
public class MineWallpaperView extends TabView {
    public final Context context;
    public ArrayList wallpapers = new ArrayList();
    public ArrayList wallpaperGroups = new ArrayList();
    public RecyclerView.Adapter adapter;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    /** Splits the list into rows of two, the grid the page shows. */
    public static ArrayList groupWallpapers(ArrayList wallpapers) {
        ArrayList groups = new ArrayList();
        for (int i = 0; i < wallpapers.size(); i += 2) {
            groups.add(new ArrayList(wallpapers.subList(i, Math.min(i + 2, wallpapers.size()))));
        }
        return groups;
    }
}
