package wallpaper;

import java.util.ArrayList;

/** Steps of a wallpaper screen: wallpapers loaded, ready to set, preview shown. */
public interface WallpaperCallback {
    void onWallpapersLoaded(ArrayList wallpapers, ArrayList groups);

    void markReady();

    void onPreviewReady();
}
