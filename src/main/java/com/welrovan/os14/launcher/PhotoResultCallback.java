/*
 * Receives the URI list chosen through an activity-result launcher and passes it to the photo
 * widget the launcher currently holds. It then clears that holder, so a later result cannot reach
 * the same widget again.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Objects;

/**
 * Forwards the picked URI list to the photo widget waiting for it, then
 * clears the holder field.
 */
public final class PhotoResultCallback implements ActivityResultCallback<List<Uri>> {

    public final Launcher newMainObject;

    public PhotoResultCallback(Launcher launcher) {
        this.newMainObject = launcher;
    }

    @Override
    public final void onActivityResult(List<Uri> uriList) {
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        // When this check fails nothing is saved and the holder keeps its widget for the next
        // result.
        if (com.bumptech.glide.e_2.y(uriList)) {
            Objects.toString(uriList);
            if (newMainObject.osPhotoWidget != null) {
                newMainObject.osPhotoWidget.saveImages(uriList);
                newMainObject.osPhotoWidget = null;
            }
        }
    }
}
