/*
 * Static table from wallpaper type codes 0 to 3 to their name strings, where 0 maps to _all.
 */
package app.wallpaper.util;

import android.util.SparseArray;

public abstract class WallpaperTypeNames
{
    public static final SparseArray names;
    
    static {
        (names = new SparseArray(4)).put(0, (Object)"_all");
        WallpaperTypeNames.names.put(1, (Object)"icon_shape");
        WallpaperTypeNames.names.put(2, (Object)"live_wallpaper");
        WallpaperTypeNames.names.put(3, (Object)"pic_motion");
    }
}
