package com.android.billingclient.api;

/**
 * Pairs two values: a context (a) with the settings provider it updates (b), or an owner (a) with
 * the value it wraps (b). As a category callback, a (a CategoryCallback) gets again the category
 * with the identity of category b.
 */
public final class c_2 implements swatch.SwatchPalette, wallpaper.picker.CategoryCallback {
    public final Object a;
    public final Object b;

    public c_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onCategorySelected(wallpaper.picker.WallpaperCategory category) {
        if (b instanceof wallpaper.picker.WallpaperCategory
                && category.identity.equals(((wallpaper.picker.WallpaperCategory) b).identity)) {
            ((wallpaper.picker.CategoryCallback) a).onCategorySelected(category);
        }
    }

    @Override
    public void reload() {
    }
}
