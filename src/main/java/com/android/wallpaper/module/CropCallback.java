package com.android.wallpaper.module;

import android.graphics.Bitmap;

/** Receives a cropped and scaled bitmap, or the failure (null when the region could not be decoded). */
public interface CropCallback {
    void onCropped(Bitmap bitmap);

    void onOutOfMemory(OutOfMemoryError error);
}
