package com.android.wallpaper.module;

import android.app.WallpaperManager;
import android.os.AsyncTask;

import java.util.ArrayList;

import wallpaper.picker.WallpaperState;

/**
 * Reads the current home (and separate lock) wallpaper off the main thread, then tells the listener,
 * with presentation mode 1 (a still wallpaper).
 */
public final class PaperParticle extends AsyncTask<Void, Void, WallpaperState[]> {
    public final WallpaperSettings settings;
    public final AlarmStateListener listener;

    public PaperParticle(WallpaperSettings settings, AlarmStateListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    protected WallpaperState[] doInBackground(Void... voids) {
        WallpaperManager manager = WallpaperManager.getInstance(settings.context);
        WallpaperState home = new WallpaperState(new ArrayList<>(), null, 0, 0, null, manager.getWallpaperInfo());
        WallpaperState lock = null;
        // A lock wallpaper of its own has an id of its own.
        if (manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0) {
            lock = new WallpaperState(new ArrayList<>(), null, 0, 0, null, null);
        }
        return new WallpaperState[]{home, lock};
    }

    @Override
    protected void onPostExecute(WallpaperState[] states) {
        listener.onAlarmStateChanged(states[0], states[1], 1);
    }
}
