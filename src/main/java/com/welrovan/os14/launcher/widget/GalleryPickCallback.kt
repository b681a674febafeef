/*
 * Holds what a gallery pick needs and passes a picked Uri to ComposeWidgetView.loadGalleryImage on
 * a background thread. A null Uri does nothing.
 */
package com.welrovan.os14.launcher.widget

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import util.runInBackground

class GalleryPickCallback(
    private val widget: ComposeWidgetView,val iv: ImageView, private val maskBitmap: Bitmap?,
    private val name: String) {
    fun onImagePicked(uri: Uri?) {
        uri?.let {
            runInBackground {
                ComposeWidgetView.loadGalleryImage(widget, uri, maskBitmap, null, name, iv)
            }
        }
    }
}
