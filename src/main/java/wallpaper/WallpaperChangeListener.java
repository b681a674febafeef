/*
 * A single no-argument notification method; WallpaperHolder keeps a set of these.
 */
package wallpaper;

public interface WallpaperChangeListener {
    void onWallpaperChange();
}
