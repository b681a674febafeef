/*
 * Applies a saved screen orientation lock to an activity and then clears the launcher's stored
 * lock, so each stored value is applied at most once.
 */
package com.android.wallpaper.module;

import android.app.Activity;

import java.util.Optional;

/** Restores the requested screen orientation from a lock value and clears the lock. */
public final class OrientationConsumer implements java.util.function.Consumer {

    public final WallpaperPickerLauncher presenter;
    public final Activity activity;

    public OrientationConsumer(WallpaperPickerLauncher presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void accept(Object screenOrientationLock) {
        // The argument must be a non-null Integer or unboxing fails, and the activity is only
        // changed when the value differs.
        if (activity.getRequestedOrientation() != (Integer) screenOrientationLock) {
            activity.setRequestedOrientation((Integer) screenOrientationLock);
        }

        // Cleared even when the orientation already matched, so a later ifPresent on the same
        // Optional does nothing.
        presenter.screenOrientationLock = Optional.empty();
    }
}
