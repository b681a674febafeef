package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * Forwards the picked image URI to the gallery widget waiting for it and
 * then clears the launcher's holder field.
 */
public final class GalleryResultCallback implements ActivityResultCallback<Uri> {

    public final Launcher launcher;

    public GalleryResultCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        // A null URI leaves osGalleryWidget set, so the widget can still receive a later pick.
        if (uri != null) {
            uri.toString();
            if (launcher.osGalleryWidget != null) {
                launcher.osGalleryWidget.setImageUri(uri);
                // Cleared after delivery so the same widget does not receive a later result.
                launcher.osGalleryWidget = null;
            }
        }
    }
}
