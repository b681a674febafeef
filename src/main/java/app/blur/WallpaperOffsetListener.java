/*
 * Callbacks for a wallpaper change and for a new horizontal wallpaper offset.
 */
package app.blur;

public interface WallpaperOffsetListener {

    void onWallpaperChanged();

    void onOffsetChanged(float xOffset);
}
