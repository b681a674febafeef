package com.android.wallpaper.model;

import android.os.Parcel;

/** The device's built-in default wallpaper. */
public class DefaultWallpaperInfo extends WallpaperInfo {
    public DefaultWallpaperInfo() {
    }

    public DefaultWallpaperInfo(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
