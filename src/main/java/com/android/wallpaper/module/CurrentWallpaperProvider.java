/*
 * Caches the current wallpaper info and loads it when needed. A load starts a PaperParticle task
 * over the wallpaper settings, with a CurrentWallpaperLoadTask that stores the results back here
 * and notifies the listener. Calls that need no reload are answered at once from the cached
 * fields.
 */
package com.android.wallpaper.module;

import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.WallpaperInfo;

public final class CurrentWallpaperProvider {
    public final android.content.Context appContext;
    public final WallpaperSettings loader;
    public final DefaultWallpaperStatusChecker statusChecker;
    public WallpaperInfo currentInfo;
    public CurrentWallpaperInfoVN secondaryInfo;
    public int status;

    public CurrentWallpaperProvider(android.content.Context context) {
        this.appContext = context.getApplicationContext();
        BaseModule m = (BaseModule) LauncherPrimeUtil.getModuleInstance();
        this.loader = m.getWallpaperSettings(this.appContext);
        // Creates the module's shared status checker on first use, so all providers share one
        // instance.
        if (m.subscriptionManager == null) {
            m.subscriptionManager = new DefaultWallpaperStatusChecker();
        }
        this.statusChecker = m.subscriptionManager;
    }

    /**
     * Reloads when forced, when nothing is cached yet, or when the cached status is 2; in every
     * other case the listener is called straight away with the cached values.
     */
    public final synchronized void loadCurrentWallpaper(WallpaperChangeListener wallpaperChangeListener, boolean sync) {
        if (sync || this.currentInfo == null || this.status == 2) {
            if (sync) {
                // A forced reload drops the cached values first, so a call made while the load is
                // running also starts a reload instead of using stale data.
                this.currentInfo = null;
                this.secondaryInfo = null;
            }
            WallpaperSettings wallpaperSettings = this.loader;
            CurrentWallpaperLoadTask CurrentWallpaperLoadTask = new CurrentWallpaperLoadTask(this, wallpaperChangeListener);
            new PaperParticle(wallpaperSettings, CurrentWallpaperLoadTask).execute(new Void[0]);
        } else {
            wallpaperChangeListener.onWallpaperChanged(this.currentInfo, this.secondaryInfo);
        }
    }
}
