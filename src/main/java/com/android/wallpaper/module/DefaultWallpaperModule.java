/*
 * Lazily builds and keeps one wallpaper repository and one sections data source per module
 * instance. The getters are synchronized, so concurrent first calls create only one of each.
 */
package com.android.wallpaper.module;

import android.content.Context;

import com.android.wallpaper.model.WallpaperInfo;

import app.settings.icon.AccentColorFragment;

public final class DefaultWallpaperModule extends BaseModule {
    public WallpaperRepository repository;
    public WallpaperSectionsFactory dataSource;

    public final synchronized WallpaperRepository getRepository(Context context) {
        if (this.repository == null) {
            // Built with the application context, so the cached repository holds no activity.
            this.repository = new WallpaperRepository(context.getApplicationContext());
        }
        return this.repository;
    }

    @Override
    public final AccentColorFragment createWallpaperSetter(WallpaperInfo i, int i2, boolean z, boolean z2, boolean z3) {
        // Passes all arguments through unchanged to the fragment factory.
        return AccentColorFragment.newInstance(i, i2, z, z2, z3);
    }

    public final synchronized WallpaperSectionsFactory getDataSource(Context context) {
        if (this.dataSource == null) {
            this.dataSource = new WallpaperSectionsFactory(0);
        }
        return this.dataSource;
    }
}
