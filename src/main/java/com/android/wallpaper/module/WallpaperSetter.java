package com.android.wallpaper.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.welrovan.os14.launcher.R;

/**
 * Asks where a wallpaper goes: home screen, lock screen or both (a live wallpaper: home screen, or
 * home and lock screens). The dialog is dismissed when the asking screen is destroyed.
 */
public class WallpaperSetter {
    public Dialog dialog;

    /** Told the chosen WallpaperManager flags (FLAG_SYSTEM, FLAG_LOCK or both). */
    public interface DestinationListener extends LifecycleOwner {
        void onDestinationSelected(int flags);
    }

    public void showDestinationDialog(Activity activity, FragmentManager fragmentManager,
            DestinationListener listener, boolean isLive) {
        final int both = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        final int[] flags = isLive
                ? new int[] {WallpaperManager.FLAG_SYSTEM, both}
                : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK, both};
        CharSequence[] labels = new CharSequence[flags.length];
        for (int i = 0; i < flags.length; i++) {
            labels[i] = activity.getString(flags[i] == both ? R.string.set_wallpaper_both
                    : flags[i] == WallpaperManager.FLAG_LOCK ? R.string.set_wallpaper_lock : R.string.set_wallpaper_home);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.set_wallpaper_title)
                .setItems(labels, (d, which) -> listener.onDestinationSelected(flags[which]))
                .create();
        listener.getLifecycle().addObserver(new WallpaperSetter$1(this));
        dialog.show();
    }
}
