package com.android.wallpaper.module;

import androidx.annotation.Nullable;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Notified of changes to the home screen and lock screen wallpapers.
 */
public interface WallpaperChangeListener {
    /**
     * Either argument may be null, so implementations check each one before use.
     */
    void onWallpaperChanged(
            @Nullable WallpaperInfo homeWallpaper,
            @Nullable WallpaperInfo lockWallpaper
    );
}
