package com.android.wallpaper.module;

import android.graphics.Bitmap;

/** Receives a bitmap made off the main thread, or the error that stopped it. */
public interface BitmapCallback {
    void onBitmapDecoded(Bitmap bitmap);

    void onError(Throwable error);
}
