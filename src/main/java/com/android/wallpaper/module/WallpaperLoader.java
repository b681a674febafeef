package com.android.wallpaper.module;

/** Loads the current home and lock wallpapers through the module's provider and then runs a callback. */
public final class WallpaperLoader {
    public final CurrentWallpaperProvider provider;

    public WallpaperLoader(CurrentWallpaperProvider provider) {
        this.provider = provider;
    }

    public void loadWallpapers(WallpaperChangeListener onLoaded, boolean forceRefresh) {
        provider.loadCurrentWallpaper(onLoaded, forceRefresh);
    }
}
