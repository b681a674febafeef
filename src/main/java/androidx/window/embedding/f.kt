/*
 * Bundles a second set of callback interfaces into one object that stores a selector [a] and a
 * target [b] and forwards each event to [b] after a cast. onPreviewReady and onActivityResult
 * branch on [a], while the other overrides cast [b] to one fixed type, so the selector must match
 * the target's type. Several events start follow-up work elsewhere: a posted preview task, a
 * repository reload or a crop activity.
 */
package androidx.window.embedding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import androidx.window.extensions.core.util.function.Predicate
import com.android.customization.picker.WallpaperPreviewer
import com.android.wallpaper.model.WallpaperSectionController
import com.android.wallpaper.module.CustomOrientationBroadcastReceiver
import com.android.wallpaper.module.PackageChangeListener
import com.android.wallpaper.widget.PreviewPager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.os14.launcher.Launcher
import com.welrovan.theme.store.RippleView
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.NewCropPhotoActivity
import picker.CategoryPickerDelegate
import preview.OnPreviewReadyListener
import callback.Callback as OnRippleCompleteListener
import tasks.PostedTask
import ui.UiHost
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Listener object whose behaviour for each interface is chosen by [a].
 */
class f(o: Any, i: Int) : Predicate<Any?>, SynchronizationGuard.CriticalSection<Any?>, ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener, OnRippleCompleteListener, OnPreviewReadyListener, PackageChangeListener,
    ViewPager.PageTransformer {
    /**
     * Selector: 7 picks the section controller in onPreviewReady, 2 and 3 pick the launcher and
     * edit-info paths of onActivityResult, and other values reach each else branch.
     */
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any = o

    override fun onPreviewReady() {
        when (a) {
            7 -> {
                val controller = b as WallpaperSectionController
                val wallpaper = controller.currentWallpaper
                if (wallpaper != null) {
                    controller.loadThumbnail(wallpaper, controller.currentSurfaceCallback)
                }
            }

            else -> {
                // The image work is posted to the decor view instead of running here, and only
                // when both the wallpaper info and the image view exist.
                val wallpaperPreviewer = b as WallpaperPreviewer
                val imageView = wallpaperPreviewer.previewer.wallpaperImageView
                if (wallpaperPreviewer.wallpaperInfo != null && imageView != null) {
                    wallpaperPreviewer.activity.window.decorView.post(PostedTask(9, wallpaperPreviewer, imageView))
                }
            }
        }
    }

    override fun onPackageEvent(i: Int, packageName: String) {
        val delegate = b as CategoryPickerDelegate
        val string = delegate.context.getString(2131952586)
        val repository = delegate.wallpaperRepository
        // The category is looked up by a name read from a string resource and may be null.
        val category = repository.findWallpaper(string)
        // Reload unless a removal concerns a package outside this category.
        if (i != 3 || category != null && category.containsPackage(packageName)) {
            // Example: event 3 for a package the category lacks, or with no category found, skips
            // the reload; event 1 always reloads.
            repository.loadWallpapers(CustomOrientationBroadcastReceiver(false, delegate, string, category), true)
        }
    }

    override fun execute(): Any? {
        // As the guard's critical section, it returns whatever the static WorkInitializer routine
        // yields for the target.
        return WorkInitializer.a(b as WorkInitializer)
    }

    override fun onActivityResult(o: Any?) {
        val b = this.b
        when (a) {
            2 -> Launcher.onImagePicked(b as Launcher, o as Uri?)

            3 -> {
                val uri = o as Uri?
                val activity = b as EditInfoActivity
                if (uri != null) {
                    uri.toString()
                    // cropOutputPath becomes a timestamped PNG inside the image directory, and
                    // that directory is created if missing before the cropper is launched.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE)
                    val dirPath = EditInfoActivity.getImageDir()
                    activity.cropOutputPath = dirPath + "/launcher_" + format.format(Date()) + ".png"
                    val file = File(dirPath)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // Ask the system cropper for a square image.
                    val intent = Intent("com.android.camera.action.CROP")
                    intent.setDataAndType(uri, "image/*")
                    intent.putExtra("crop", "true")
                    intent.putExtra("aspectX", 1)
                    intent.putExtra("aspectY", 1)
                    // Width and height both come from one dimension resource, truncated to Int,
                    // which keeps the 1:1 aspect.
                    val size = activity.resources.getDimension(2131165327).toInt()
                    intent.putExtra("outputX", size)
                    intent.putExtra("outputY", size)
                    intent.putExtra("scale", true)
                    intent.putExtra("outputFormat", "PNG")
                    intent.putExtra("return-data", true)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.sourceUri = uri
                    // A launch failure, such as no activity handling the crop action, is printed
                    // and otherwise ignored; a null uri does nothing in this branch.
                    try {
                        activity.startActivityForResult(intent, 16)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                val uri = o as Uri?
                val activity = b as NewCropPhotoActivity
                // A picked image is loaded as a one-item list and the crop view is scheduled to
                // redraw; a null uri is ignored.
                if (uri != null) {
                    val list = ArrayList<Uri>()
                    list.add(uri)
                    activity.loadImages(list)
                    activity.cropView.postInvalidate()
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val activity = b as FrameEditActivity
        val displayCutout = compat.displayCutout
        // Example: a cutout with safeInsetTop 80 sets the top bar's topMargin to 80; with no
        // cutout, the margin stays as it was.
        if (displayCutout != null) {
            val safeInsetTop = displayCutout.safeInsetTop
            val topBar = activity.binding.topBar
            val layoutParams = topBar.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = safeInsetTop
            }
            // Assigning layoutParams again makes the view request a layout with the new margin.
            topBar.layoutParams = layoutParams
        }
        return compat
    }

    override fun onComplete(view: RippleView) {
        (b as UiHost).showPage(1)
    }

    override fun test(o: Any?): Boolean {
        return (b as ActivityRule).filters.any { it.matchesIntent(o as Intent) }
    }

    /**
     * offset scales the page position f1 by the page width. Example: a 1000-pixel page at -0.5
     * gives offset -500, which lies between start -1000 and the pager width, and with paddingStart
     * 40 it takes the first branch.
     */
    override fun transformPage(view: View, f1: Float) {
        val pager = (b as PreviewPager).viewPager
        val paddingStart = pager.paddingStart
        val start = -view.width
        val width = pager.width
        val offset = (view.width * f1).toInt()
        // Distances are computed but not applied to the page.
        if (offset > start && offset < width) {
            if (offset <= paddingStart) {
                Math.abs(offset - paddingStart)
                Math.abs(start - paddingStart)
            } else {
                Math.abs(offset - paddingStart)
                Math.abs(width - paddingStart)
            }
        }
    }
}
