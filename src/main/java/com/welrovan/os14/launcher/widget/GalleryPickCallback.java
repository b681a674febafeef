package com.welrovan.os14.launcher.widget;

import android.net.Uri;

/** A widget waiting for an image picked from the gallery; uri is null when nothing was picked. */
public interface GalleryPickCallback {
    void onImagePicked(Uri uri);
}
