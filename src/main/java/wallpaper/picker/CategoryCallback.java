/*
 * Callback told when a wallpaper category is chosen or a reload is requested.
 */
package wallpaper.picker;

public interface CategoryCallback {
    void onCategorySelected(WallpaperCategory category);
    void reload();
}
