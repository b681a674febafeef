package livewallpaper;

import android.app.Activity;

/** A live wallpaper to load into the wallpaper screen of owner's activity (TaskRunnable 6, on its thread). */
public final class WallpaperLoadTask {
    public static class Owner {
        public Activity activity;
    }

    public final Owner owner;
    public final String wallpaper;

    public WallpaperLoadTask(Owner owner, String wallpaper) {
        this.owner = owner;
        this.wallpaper = wallpaper;
    }
}
