/*
 * Lifecycle observer for a WallpaperSetter. When the owner reaches ON_DESTROY, it dismisses the
 * setter's open dialog and clears the reference, so the dialog does not outlive the screen that
 * showed it. Other lifecycle events are ignored.
 */
package com.android.wallpaper.module;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class WallpaperSetter$1 implements LifecycleEventObserver {
    public final WallpaperSetter wallpaperSetter;

    public WallpaperSetter$1(WallpaperSetter wallpaperSetter) {
        this.wallpaperSetter = wallpaperSetter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            WallpaperSetter setter = this.wallpaperSetter;
            Dialog dialog = setter.dialog;
            if (dialog != null) {
                dialog.dismiss();
                // Cleared so a repeated destroy event, or later code that checks the field, finds
                // no dialog.
                setter.dialog = null;
            }
        }
    }
}
