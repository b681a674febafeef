/*
 * Handles clicks on a photo widget in one of two ways. When the widget already has an image URI,
 * it opens that image in an external viewer. Otherwise it records the widget on the launcher as
 * osGalleryWidget and starts the launcher's system photo picker, limited to images.
 */
package com.welrovan.os14.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.welrovan.os14.launcher.Launcher;

import java.io.File;

import app.widget2.PhotoWidget;

public final class GalleryPickClickListener implements View.OnClickListener {

    public final PhotoWidget widget;

    public GalleryPickClickListener(PhotoWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        if (widget.imageUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = widget.imageUri;
            // A non-empty imagePath takes precedence over imageUri: the file is wrapped in a
            // content URI from the app's FileProvider authority, and the read-permission flag lets
            // the viewing app open it.
            if (!TextUtils.isEmpty(widget.imagePath)) {
                uri = FileProvider.getUriForFile(
                        widget.mLauncher, "com.welrovan.os14.launcher.fileprovider", new File(widget.imagePath));
            }
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                widget.mLauncher.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returning here means a click on a widget that already has an image never starts a
            // new pick.
            return;
        }
        Launcher mLauncher = widget.mLauncher;
        mLauncher.osGalleryWidget = widget;
        ActivityResultLauncher<PickVisualMediaRequest> launcher = mLauncher.galleryPick;
        // galleryPick may be null, and then the click only records the widget and launches
        // nothing.
        if (launcher != null) {
            launcher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }
    }
}
