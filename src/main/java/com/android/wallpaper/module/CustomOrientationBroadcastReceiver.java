package com.android.wallpaper.module;

import wallpaper.picker.CategoryCallback;
import wallpaper.picker.WallpaperCategory;

/**
 * Category callback of a package change: gives the target (a CategoryCallback) again the category
 * with the given identity.
 */
public class CustomOrientationBroadcastReceiver implements CategoryCallback {
    public final Object target;
    public final String identity;

    public CustomOrientationBroadcastReceiver(boolean added, Object target, String identity, WallpaperCategory knownCategory) {
        this.target = target;
        this.identity = identity;
    }

    @Override
    public void onCategorySelected(WallpaperCategory category) {
        if (category.identity.equals(identity)) {
            ((CategoryCallback) target).onCategorySelected(category);
        }
    }

    @Override
    public void reload() {
    }
}
