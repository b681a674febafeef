package wallpaper.picker;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.clicks.DispatchCallbacks;
import asset.ImageAsset;

import java.util.ArrayList;

/** A category that holds its wallpapers (guarded by lock); a load hands a copy of them to the callbacks. */
public class WallpaperCollectionCategory extends WallpaperCategory {
    public final Object lock = new Object();
    public final ArrayList wallpapers;

    public WallpaperCollectionCategory(String key, String identity, int featuredIndex, ArrayList wallpapers, int priority) {
        super(key, identity, priority);
        this.wallpapers = wallpapers;
    }

    public void loadWallpapers(Context context, DispatchCallbacks callbacks, boolean refresh) {
        ArrayList copy;
        synchronized (lock) {
            copy = new ArrayList(wallpapers);
        }
        callbacks.onWallpapersLoaded(copy);
    }

    @Override
    public ImageAsset loadWallpaperItem(Context context) {
        return null;
    }

    /** Opens the system's list of live wallpapers. */
    @Override
    public void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
    }
}
