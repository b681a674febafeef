/*
 * Holds a local wallpaper's file path and name. MineWallpaperAdapter loads path into the grid.
 */
package app.theme.list;

public final class LocalWallpaper {
    public String path;
    public String name;
}
