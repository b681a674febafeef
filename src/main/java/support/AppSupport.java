package support;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.ParcelFileDescriptor;

/** Access to the system wallpaper files. */
public final class AppSupport {
    private static AppSupport instance;
    public final WallpaperManager wallpaperManager;

    private AppSupport(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
    }

    public static synchronized AppSupport getInstance(Context context) {
        if (instance == null) {
            instance = new AppSupport(context);
        }
        return instance;
    }

    /** The wallpaper file for which (1 system, 2 lock), or null when none is set or it can't be read. */
    public ParcelFileDescriptor getWallpaperFile(int which) {
        try {
            return wallpaperManager.getWallpaperFile(which);
        } catch (Exception e) {
            return null;
        }
    }
}
