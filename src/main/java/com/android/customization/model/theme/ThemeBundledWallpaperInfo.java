package com.android.customization.model.theme;

import android.os.Parcel;

import com.android.wallpaper.model.WallpaperInfo;

/** The wallpaper a theme package carries, named by package and resource. */
public class ThemeBundledWallpaperInfo extends WallpaperInfo {
    public final String packageName;
    public final String resName;
    public final int resId;

    public ThemeBundledWallpaperInfo(String packageName, String resName, int resId) {
        this.packageName = packageName;
        this.resName = resName;
        this.resId = resId;
    }

    public ThemeBundledWallpaperInfo(Parcel source) {
        this(source.readString(), source.readString(), source.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(resName);
        dest.writeInt(resId);
    }
}
