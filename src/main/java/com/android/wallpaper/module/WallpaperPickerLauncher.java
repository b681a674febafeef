package com.android.wallpaper.module;

import android.app.Activity;
import android.util.Log;

import com.android.wallpaper.model.WallpaperInfo;

import java.util.Optional;

/**
 * Ends a wallpaper picker screen once the chosen wallpaper is set, and gives back the screen
 * orientation it locked while setting it.
 */
public class WallpaperPickerLauncher {
    public Optional screenOrientationLock = Optional.empty();

    public void handleSuccess(WallpaperInfo info, Activity activity) {
        screenOrientationLock.ifPresent(new OrientationConsumer(this, activity));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public void handleError(Throwable th, Activity activity) {
        screenOrientationLock.ifPresent(new OrientationConsumer(this, activity));
        Log.e("WallpaperPickerLauncher", "Unable to set wallpaper", th);
    }
}
