/*
 * Holds the loaded wallpaper categories and loads them through an async ColorStepFragment task.
 * Without a refresh, a loaded repository replays its cached categories to the callback and then
 * calls reload. A refresh clears the cache first. Each fetch records the network state and the
 * current locale before the task starts. findWallpaper looks up a cached category by its identity.
 */
package com.android.wallpaper.module;

import android.content.Context;

import wallpaper.picker.CategoryCallback;
import wallpaper.picker.WallpaperCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class WallpaperRepository {
    public final Context appContext;
    public final ConnectivityCallback networkStatus;
    /**
     * -1 until the first fetch, then the value from getNetworkState: 1 connected, 0 otherwise.
     */
    public int connectionState;
    public final ArrayList wallpapers;
    /**
     * Reset to false on refresh; while it is true and no refresh is asked for, cached categories
     * are replayed instead of fetched.
     */
    public boolean loaded;
    public Locale locale;

    public final void loadWallpapers(CategoryCallback callback, boolean refresh) {
        if (!refresh && this.loaded) {
            // Deliver the categories already loaded without fetching them again
            Iterator<WallpaperCategory> it = this.wallpapers.iterator();
            while (it.hasNext()) {
                callback.onCategorySelected(it.next());
            }
            callback.reload();
            return;
        } else if (refresh) {
            // A refresh empties the cache, so no stale category is replayed while the new fetch
            // runs.
            this.wallpapers.clear();
            this.loaded = false;
        }
        this.connectionState = this.networkStatus.getNetworkState();
        // When this helper returns true, the locale is taken from the configuration's locale list;
        // otherwise Locale.getDefault() is used.
        if (com.bumptech.glide.f.C()) {
            this.locale = androidx.work.impl.background.systemjob.a_2.n(appContext.getResources().getConfiguration().getLocales());
        } else {
            this.locale = Locale.getDefault();
        }
        // The handler gets both this repository and the caller's callback; the task runs with the
        // application context.
        com.android.billingclient.api.v_2 resultHandler = new com.android.billingclient.api.v_2(1, this, callback);
        new ColorStepFragment(resultHandler, appContext).execute(new Void[0]);
    }

    /**
     * A linear search that returns the first category whose identity equals the argument, or null
     * when none match or the list is empty.
     */
    public final WallpaperCategory findWallpaper(String identity) {
        for (int i = 0; i < wallpapers.size(); i++) {
            WallpaperCategory wallpaper = (WallpaperCategory) wallpapers.get(i);
            if (wallpaper.identity.equals(identity)) {
                return wallpaper;
            }
        }
        return null;
    }

    public WallpaperRepository(Context context) {
        this.appContext = context.getApplicationContext();
        this.wallpapers = new ArrayList();
        this.networkStatus = ((BaseModule) LauncherPrimeUtil.getModuleInstance()).getIconCache(context);
        connectionState = -1;
    }

    public static List sharedList;

    public boolean getMLoaded() {
        return loaded;
    }
}
