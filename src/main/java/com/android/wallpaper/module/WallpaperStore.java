package com.android.wallpaper.module;

import android.content.Context;

/** The module's store of saved wallpapers for one application context. */
public class WallpaperStore {
    public final Context context;

    public WallpaperStore(Context context) {
        this.context = context;
    }
}
