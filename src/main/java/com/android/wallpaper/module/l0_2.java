package com.android.wallpaper.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import app.settings.icon.HostFragment;
import com.android.billingclient.api.v_2;

/**
 * Sets a chosen wallpaper: asks where it goes (home screen, lock screen or both) and then lets the
 * caller (a v_2 of mode 9 holding the HostFragment) apply it with the icon settings.
 */
public final class l0_2 {
    public static final int DEST_HOME = 0;
    public static final int DEST_LOCK = 1;
    public static final int DEST_BOTH = 2;
    public final WallpaperStore persister;
    public final CurrentWallpaperProvider preferences;
    public final boolean liveWallpaper;
    public Dialog dialog;
    public int destination = DEST_BOTH;

    public l0_2(WallpaperStore persister, CurrentWallpaperProvider preferences, Object eventLogger, boolean liveWallpaper) {
        this.persister = persister;
        this.preferences = preferences;
        this.liveWallpaper = liveWallpaper;
    }

    /** Shows the destination choice; a live wallpaper always goes to both screens. */
    public void c(Activity activity, FragmentManager fragmentManager, v_2 callback, boolean live) {
        if (live || liveWallpaper) {
            onDestination(DEST_BOTH, callback);
            return;
        }
        CharSequence[] choices = {"Home screen", "Lock screen", "Home and lock screens"};
        dialog = new AlertDialog.Builder(activity)
                .setItems(choices, (d, which) -> onDestination(which, callback))
                .create();
        dialog.show();
    }

    private void onDestination(int which, v_2 callback) {
        destination = which;
        dialog = null;
        ((HostFragment) callback.b).applyIconSettings();
    }
}
