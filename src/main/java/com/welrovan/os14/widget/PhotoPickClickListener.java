/*
 * Handles clicks on a gallery widget in one of two ways, depending on the e_2.w check of the
 * widget's pendingPaths. It either launches the launcher's image-only photo picker or opens the
 * widget's current image file in an external viewer through the app's FileProvider.
 */
package com.welrovan.os14.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.Launcher;

import java.io.File;

import app.widget2.GalleryWidget;

public final class PhotoPickClickListener implements View.OnClickListener {

    public final GalleryWidget widget;

    public PhotoPickClickListener(GalleryWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        // When this check passes, the picker branch runs and the method returns, even if
        // osPhotoPick is null and nothing is launched.
        if (e_2.w(widget.pendingPaths)) {
            Launcher mLauncher = widget.mLauncher;
            ActivityResultLauncher<PickVisualMediaRequest> launcher = mLauncher.osPhotoPick;
            if (launcher != null) {
                // The widget is recorded on the launcher only when a picker exists, just before it
                // launches.
                mLauncher.osPhotoWidget = widget;
                launcher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
            }
            return;
        }
        // When currentPath is empty the click does nothing.
        if (!TextUtils.isEmpty(widget.currentPath)) {
            String str = widget.currentPath;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(
                    widget.mLauncher, "com.welrovan.os14.launcher.fileprovider", new File(str)), "image/*");
            // setFlags replaces every flag on the intent with this value, unlike the additive
            // addFlags.
            intent.setFlags(1);
            // Exceptions from startActivity, such as when no viewer is installed, are ignored.
            try {
                widget.mLauncher.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
