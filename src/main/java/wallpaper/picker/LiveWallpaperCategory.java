/*
 * Collection category for live wallpapers with priority 0; it passes 300 and the wallpaper list to
 * the parent and keeps a set of installed packages. A refresh hands loading to a task on a shared
 * cached thread pool, while a plain load goes to the parent. matchesPackage scans the parent's
 * wallpaper list under its lock.
 */
package wallpaper.picker;

import android.app.WallpaperInfo;
import android.content.Context;

import app.clicks.DispatchCallbacks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LiveWallpaperCategory extends WallpaperCollectionCategory {
    /**
     * Static, so every instance shares one pool; a cached pool creates threads as needed and
     * reuses idle ones.
     */
    public final static ExecutorService executor = Executors.newCachedThreadPool();
    public final Set installedPackages;

    public LiveWallpaperCategory(String key, String identity, ArrayList wallpapers, HashSet installedPackages) {
        super(key, identity, 0, wallpapers, 300);
        this.installedPackages = installedPackages;
    }

    @Override
    public final void loadWallpapers(Context context, DispatchCallbacks callbacks, boolean refresh) {
        if (refresh) {
            // The task receives this category, the context, the code 3 and the callbacks; loading
            // then runs off the calling thread.
            com.android.customization.model.color.BaseThemeBinding task = new com.android.customization.model.color.BaseThemeBinding(this, context, 3, callbacks);
            executor.execute(task);
        } else {
            super.loadWallpapers(context, callbacks, false);
        }
    }

    @Override
    public final boolean matchesPackage(String pkg) {
        // Holding lock keeps the list from changing during iteration; the first entry whose
        // package equals pkg returns true, and entries for which l() yields null are skipped.
        synchronized (lock) {
            Iterator iterator = wallpapers.iterator();
            while (iterator.hasNext()) {
                WallpaperInfo custom = ((com.android.wallpaper.model.WallpaperInfo) iterator.next()).l();
                if (custom != null && custom.getPackageName().equals(pkg)) {
                    return true;
                }
            }
            return false;
        }
    }
}
