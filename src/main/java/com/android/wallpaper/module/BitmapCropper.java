package com.android.wallpaper.module;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.preview.FlowerBehavior;

/** Crops a region of a wallpaper image and scales it down. */
public interface BitmapCropper {
    void load(FlowerBehavior model, float minSideLength, Rect visibleAssetBounds, boolean supportFullResolution, CropCallback callback);

    static void deliver(CropCallback callback, Bitmap bitmap) {
        callback.onCropped(bitmap);
    }
}
