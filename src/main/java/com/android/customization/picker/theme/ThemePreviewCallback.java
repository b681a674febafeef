/*
 * Handles a wallpaper change on the summary step. It wraps the fragment's theme previewer in a
 * ThemeController and hands that controller and the new home wallpaper to the WallpaperPreviewer.
 * When there is a wallpaper and an image view, it posts follow-up work to the window's decor view.
 */
package com.android.customization.picker.theme;

import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.blur.ArgRunnable;

import com.android.customization.picker.WallpaperPreviewer;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperChangeListener;

import java.util.Objects;

public final class ThemePreviewCallback implements WallpaperChangeListener {
    public final SummaryFragment fragment;
    public final WallpaperPreviewer previewer;

    public ThemePreviewCallback(SummaryFragment fragment, WallpaperPreviewer wallpaperItem) {
        this.fragment = fragment;
        this.previewer = wallpaperItem;
    }

    @Override
    public final void onWallpaperChanged (WallpaperInfo homeWallpaper,
                                          WallpaperInfo lockWallpaper) {
        ThemeOptionPreviewer previewer = this.fragment.themeOptionPreviewer;
        // Throws NullPointerException if the summary fragment has no previewer yet, before any
        // state below is changed.
        Objects.requireNonNull(previewer);
        ThemeController controller = new ThemeController(previewer);

        WallpaperPreviewer wallpaperPreviewer = this.previewer;
        wallpaperPreviewer.wallpaperInfo = homeWallpaper;
        wallpaperPreviewer.themeController = controller;

        ImageView targetView = wallpaperPreviewer.previewer.getWallpaperImageView();
        // The lock screen wallpaper is ignored. Posting defers the runnable to the UI thread's
        // queue rather than running it inside this callback.
        if (homeWallpaper != null && targetView != null) {
            Window window = wallpaperPreviewer.activity.getWindow();
            View decorView = window.getDecorView();
            decorView.post(new ArgRunnable(9, wallpaperPreviewer, targetView));
        }
    }
}
