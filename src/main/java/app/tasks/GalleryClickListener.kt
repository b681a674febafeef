/*
 * Opens the system photo picker, limited to images, when a widget image is clicked. It registers a
 * callback that carries the widget, image view, bitmap and name. The widget's context must be both
 * an ActivityImagePickObservable and a Launcher, and the pending ComponentState is looked up by
 * that launcher.
 */
package app.tasks

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.launcher.widget.GalleryPickCallback
import imageselect.ActivityImagePickObservable
import components.ComponentState
import utils.DeviceInfo

class GalleryClickListener(
    val widget: ComposeWidgetView,
    val imageView: ImageView,
    val bitmap: Bitmap?,
    val name: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        val requestCode = ComposeWidgetView.REQUEST_CODE
        val composeView = widget
        val iv = imageView
        val imageName = name
        val context = composeView.context
        val observable = context as ActivityImagePickObservable
        val callback = GalleryPickCallback(composeView, iv, bitmap, imageName)
        val launcher = observable as Launcher
        val request = ActivityImagePickObservable.requests.get(launcher) as ComponentState?
        if (DeviceInfo.hasPhotoPicker && request != null) {
            val pickLauncher = request.launcher
            if (pickLauncher != null) {
                pickLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
                )
                // The callback is stored only when a launch happened, so an earlier callback stays
                // in place otherwise.
                request.galleryCallback = callback
            }
        }
    }
}
