package com.android.wallpaper.module;

import android.content.Context;

/** Reads the current wallpaper settings for the current-wallpaper provider; kind picks which wallpaper. */
public class WallpaperSettings {
    public final Context context;
    public final int kind;

    public WallpaperSettings(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
