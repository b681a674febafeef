package com.badlogic.gdx.backends.android;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/** The colors of the lock screen (a) and home screen (i) wallpapers; null when there are none. */
public final class a_2 {
    private a_2() {
    }

    public static WallpaperColors a(WallpaperManager manager) {
        return manager.getWallpaperColors(WallpaperManager.FLAG_LOCK);
    }

    public static WallpaperColors i(WallpaperManager manager) {
        return manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
