/*
 * Static-only holder of shared wallpaper state: a set of change listeners, a Handler and a
 * WallpaperSource reference.
 */
package wallpaper;

import android.os.Handler;

import java.util.HashSet;

public abstract class WallpaperHolder {
    public static final HashSet<WallpaperChangeListener> listeners = new HashSet<>();
    public static Handler handler;
    public static WallpaperSource wallpaperListener;
}
