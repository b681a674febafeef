/*
 * Serves two unrelated interfaces through the same owner and callback fields. As a critical
 * section, execute runs Uploader.a with the owner as an Uploader and the callback as a
 * TransportContext. As an alarm-state listener, it turns the reported wallpaper states into info
 * objects, caches them on the owning CurrentWallpaperProvider and then tells the waiting
 * WallpaperChangeListener. CurrentWallpaperProvider creates it for each load.
 */
package com.android.wallpaper.module;

import android.app.WallpaperInfo;

import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.LiveWallpaperInfo;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import wallpaper.picker.WallpaperState;

public final class CurrentWallpaperLoadTask implements AlarmStateListener, SynchronizationGuard.CriticalSection {
    /**
     * Its meaning depends on the entry point: an Uploader for execute, a CurrentWallpaperProvider
     * for onAlarmStateChanged.
     */
    public final Object owner;
    public final Object callback;

    public CurrentWallpaperLoadTask(Object owner, Object callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object execute() {
        return Uploader.a((Uploader) this.owner, (TransportContext) this.callback);
    }

    @Override
    public final void onAlarmStateChanged(WallpaperState wallpaperState, WallpaperState wallpaperState2, int i) {
        CurrentWallpaperProvider currentWallpaperProvider = (CurrentWallpaperProvider) this.owner;
        WallpaperInfo liveInfo = wallpaperState.liveInfo;
        com.android.wallpaper.model.WallpaperInfo info;
        // With no live wallpaper the primary info is a static one tagged 1; otherwise it wraps the
        // live wallpaper info.
        if (liveInfo == null) {
            info = new CurrentWallpaperInfoVN(wallpaperState.attributions, wallpaperState.actionUrl,
                    wallpaperState.actionLabelRes, wallpaperState.actionIconRes, wallpaperState.collectionId, 1);
        } else {
            currentWallpaperProvider.statusChecker.getClass();
            info = new LiveWallpaperInfo(liveInfo, true, null);
        }
        CurrentWallpaperInfoVN secondaryInfo;
        // The second state is optional; when present it becomes a static info tagged 2, otherwise
        // the secondary info stays null.
        if (wallpaperState2 != null) {
            secondaryInfo = new CurrentWallpaperInfoVN(wallpaperState2.attributions, wallpaperState2.actionUrl,
                    wallpaperState2.actionLabelRes, wallpaperState2.actionIconRes, wallpaperState2.collectionId, 2);
        }
        else {
            secondaryInfo = null;
        }
        // Results are cached on the provider before the listener runs, so later loads can be
        // answered from the cache; the status value decides whether the provider reloads.
        currentWallpaperProvider.currentInfo = info;
        currentWallpaperProvider.secondaryInfo = secondaryInfo;
        currentWallpaperProvider.status = i;
        ((WallpaperChangeListener) this.callback).onWallpaperChanged(info, secondaryInfo);
    }
}
