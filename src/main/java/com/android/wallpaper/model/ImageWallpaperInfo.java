package com.android.wallpaper.model;

import android.net.Uri;
import android.os.Parcel;

/** A wallpaper made from an image the user picked (a content uri). */
public class ImageWallpaperInfo extends WallpaperInfo {
    public final Uri uri;

    public ImageWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public ImageWallpaperInfo(Parcel source) {
        this(Uri.parse(source.readString()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri.toString());
    }

    @Override
    public app.preview.FlowerBehavior getThumbAsset(android.content.Context context) {
        return new asset.ImageAsset(context, uri);
    }
}
