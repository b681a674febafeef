/*
 * Tests whether a given wallpaper entry is a live wallpaper.
 */
package com.android.wallpaper.module;

import androidx.annotation.Nullable;

import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;

/**
 * A {@link java.util.function.Predicate} that matches live wallpapers.
 */
public final class LiveWallpaperFilter implements java.util.function.Predicate {

    @Override
    public final boolean test(@Nullable Object wallpaperInfo) {
        // Null gives false, and a non-null argument that is not a WallpaperInfo fails the cast
        // with ClassCastException.
        return (WallpaperInfo) wallpaperInfo instanceof LiveWallpaperInfo;
    }
}
