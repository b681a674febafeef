package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.list.GridSpacingDecoration;
import app.theme.list.LocalWallpaper;
import app.theme.list.MineWallpaperAdapter;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import model.WallpaperItem2;
import util.CacheDirs;

/** The wallpaper page of the "mine" tabs: the wallpapers of installed themes, grouped by theme. */
public class MineWallpaperView extends TabView {
    public final Context context;
    public ArrayList wallpapers = new ArrayList();
    public ArrayList wallpaperGroups = new ArrayList();
    public RecyclerView.Adapter adapter;
    public ArrayList<WallpaperItem2> wallpaperItems = new ArrayList<>();
    public final RequestOptions requestOptions = new RequestOptions().centerCrop();

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    /** The saved wallpapers in a two-column grid under two title rows; long-press one to delete it. */
    @Override
    public void initViews(android.os.Bundle savedInstanceState) {
        wallpapers = CacheDirs.listWallpapers();
        wallpaperItems = toWallpaperItems(wallpapers);
        MineWallpaperAdapter mineAdapter = new MineWallpaperAdapter(this, (android.app.Activity) context);
        adapter = mineAdapter;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(mineAdapter.layoutManager);
        list.addItemDecoration(new GridSpacingDecoration(mineAdapter));
        list.setAdapter(mineAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One store wallpaper item per saved file: its name and path. */
    public static ArrayList<WallpaperItem2> toWallpaperItems(ArrayList wallpapers) {
        ArrayList<WallpaperItem2> items = new ArrayList<>();
        for (Object wallpaper : wallpapers) {
            items.add(new WallpaperItem2(((LocalWallpaper) wallpaper).name, ((LocalWallpaper) wallpaper).path));
        }
        return items;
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
