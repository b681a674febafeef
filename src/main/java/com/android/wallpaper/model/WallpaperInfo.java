package com.android.wallpaper.model;

import android.app.Activity;
import android.os.Parcelable;

import app.settings.icon.PickerOptions;

/** A wallpaper the picker can show and apply. */
public abstract class WallpaperInfo implements Parcelable {
    /** The live wallpaper's platform info, or null for a still wallpaper. */
    public android.app.WallpaperInfo l() {
        return null;
    }

    /** Opens the preview of this wallpaper as the options say, for a result under requestCode. */
    public void n(Activity activity, PickerOptions options, int requestCode) {
        activity.startActivityForResult(options.newIntent(activity, this), requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The image source of this wallpaper's thumbnail, or null when it has none. */
    public app.preview.FlowerBehavior getThumbAsset(android.content.Context context) {
        return null;
    }

    /** The full image source of this wallpaper; the thumbnail's unless a subclass has its own. */
    public app.preview.FlowerBehavior getAsset(android.content.Context context) {
        return getThumbAsset(context);
    }
}
