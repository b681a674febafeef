/*
 * Contract for the app-wide module that supplies wallpaper loaders, the shape provider, the image
 * cache, the sections factory and wallpaper setter fragments. By default, getOptionsStore builds a
 * new store on the application context on every call.
 */
package com.android.wallpaper.module;

import android.content.Context;

import com.android.wallpaper.model.WallpaperInfo;

import cache.ImageCache;
import app.settings.icon.AccentColorFragment;

public interface WallpaperModule {
    WallpaperLoader getWallpaperLoader(Context context);

    ShapeProvider getShapeProvider();

    AccentColorFragment createWallpaperSetter(WallpaperInfo wallpaperInfo, int mode, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    ImageCache getImageCache(Context context);

    WallpaperSectionsFactory getWallpaperProvider(Context context);

    default store.OptionsStore getOptionsStore(Context context) {
        return new store.OptionsStore(context.getApplicationContext());
    }
}
