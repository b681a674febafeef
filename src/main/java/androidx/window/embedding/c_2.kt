/*
 * Routes many unrelated callback interfaces through one object. The constructor stores a selector
 * [a] and a target [b], and each override casts [b] to the type it expects and forwards the event
 * to it. Only a(), onPackageEvent and onActivityResult branch on [a]. The other overrides cast [b]
 * unconditionally, so a caller must pair each selector with a target of the matching type or the
 * cast throws ClassCastException.
 */
package androidx.window.embedding

import actionbar.ActionBarButton
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.extensions.core.util.function.Predicate
import callback.StringCallback
import wallpaper.picker.WallpaperCategory
import com.android.billingclient.api.i0_2
import com.android.wallpaper.model.WallpaperSectionController
import com.android.wallpaper.module.PackageChangeListener
import com.gallery.imageselector.VideoSelectorActivity
import com.google.android.material.navigation.NavigationView
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.view.ThemeAppBarLayout
import com.weather.widget.LiuDigtalClock
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.NewCropPhotoActivity
import picker.CategoryPickerDelegate
import picker.ImagePreviewFragment
import picker.LivePreviewFragment
import preview.LivePreviewController
import preview.OnPreviewReadyListener
import callback.Callback as OnRippleCompleteListener
import ui.UiHost
import java.io.File

/**
 * Callback object whose behaviour for each interface is chosen by [a].
 */
class c_2(o: Any, i: Int) : Predicate<Any?>, StringCallback,
    ActivityResultCallback<Any?>, OnRippleCompleteListener, OnPreviewReadyListener, PackageChangeListener,
    OnApplyWindowInsetsListener {
    /**
     * Selector: 7 picks the live-preview branch of a(), 9 the category branch of onPackageEvent
     * and 3 the video branch of onActivityResult; every other value reaches each else branch.
     */
    @JvmField
    val a: Int = i

    /**
     * Target of every forwarded call, fixed at construction; its runtime type must suit whichever
     * override is invoked.
     */
    @JvmField
    val b: Any = o

    // Hides the lock screen preview when [z] is true; otherwise shows it and focuses the edit action.
    fun a(z: Boolean) {
        when (a) {
            7 -> {
                val fragment = this.b as LivePreviewFragment
                val previewer = fragment.lockScreenPreviewer
                // Visibility is 0 when z is false and 4 when z is true, and the edit button gets
                // its accessibility event only in the z false case.
                val visibility = if (!z) 0 else 4
                previewer.previewContainer.visibility = visibility
                if (!z) {
                    val actionBar = fragment.bottomActionBar
                    val button = ActionBarButton.EDIT
                    (actionBar.actionButtons[button] as View).sendAccessibilityEvent(8)
                }
            }

            else -> {
                // Same steps as the branch for 7, applied to ImagePreviewFragment's previewer and
                // action bar.
                val fragment = this.b as ImagePreviewFragment
                val previewer = fragment.lockScreenPreviewer
                val visibility = if (!z) 0 else 4
                previewer.previewContainer.visibility = visibility
                if (!z) {
                    val actionBar = fragment.bottomActionBar
                    val button = ActionBarButton.EDIT
                    (actionBar.actionButtons[button] as View).sendAccessibilityEvent(8)
                }
            }
        }
    }

    override fun onPreviewReady() {
        val controller = b as WallpaperSectionController
        val wallpaper = controller.startWallpaper
        // With no start wallpaper set, no thumbnail load happens, so loadThumbnail never receives
        // null.
        if (wallpaper != null) {
            controller.loadThumbnail(wallpaper, controller.startSurfaceCallback)
        }
    }

    override fun back(s: String) {
        // Passes the received string with a fixed resource id to the clock's static weather
        // handler; [a] is not consulted.
        LiuDigtalClock.onWeatherLoaded(b as LiuDigtalClock, 2131233861, s)
    }

    override fun onPackageEvent(i: Int, packageName: String) {
        when (a) {
            9 -> {
                val delegate = b as CategoryPickerDelegate
                val repository = delegate.wallpaperRepository
                // Event code 1 reloads with a callback built from the delegate and package name,
                // code 3 searches for a matching category, and any other code reloads the whole
                // delegate.
                if (i == 1) {
                    repository.loadWallpapers(i0_2(8, delegate, packageName), true)
                } else {
                    if (i == 3) {
                        val loaded = repository.mLoaded
                        val wallpapers = repository.wallpapers
                        var index = 0
                        // count is 0 when the repository is not loaded, so the loop ends at once
                        // with found null. Example: with 4 loaded categories where index 2
                        // supports packages and contains the name, the loop stops with found =
                        // wallpapers[2].
                        val count = if (loaded) wallpapers.size else 0
                        var found: WallpaperCategory?
                        // Look for a category that contains the changed package.
                        while (true) {
                            if (index >= count) {
                                found = null
                                break
                            }
                            // Checked on every pass, so if the repository is unloaded after count
                            // was read, this throws rather than reading categories.
                            if (!repository.mLoaded) {
                                throw IllegalStateException("Categories are not available")
                            }
                            found = wallpapers[index] as WallpaperCategory
                            if (found.supportsPackages() && found.containsPackage(packageName)) {
                                break
                            }
                            index++
                        }
                        if (found != null) {
                            repository.loadWallpapers(com.android.billingclient.api.c_2(delegate, found), true)
                        }
                        // Code 3 returns here whether or not a category matched, so it never
                        // reaches delegate.reload.
                        return
                    }
                    delegate.reload(true)
                }
            }

            else -> {
                val controller = b as LivePreviewController
                // Event code 3 is ignored; other codes refresh only a live controller that has a
                // wallpaper.
                if (i != 3) {
                    if (!controller.destroyed && controller.wallpaper != null) {
                        controller.refresh(false)
                    }
                }
            }
        }
    }

    override fun onActivityResult(o: Any?) {
        val b = this.b
        val a = this.a
        val uri = o as Uri?
        when (a) {
            // A null result means nothing was picked, so the activity finishes; otherwise the
            // single uri is delivered as a one-item list.
            3 -> {
                val activity = b as VideoSelectorActivity
                if (uri != null) {
                    uri.toString()
                    val list = ArrayList<Uri>()
                    list.add(uri)
                    activity.onVideosSelected(list)
                } else {
                    activity.finish()
                }
            }

            else -> {
                val activity = b as FrameEditActivity
                val bean = activity.bean
                if (uri != null) {
                    uri.toString()
                    val intent = Intent(activity, NewCropPhotoActivity::class.java)
                    intent.putParcelableArrayListExtra("is_select_images_uri", arrayListOf(uri))
                    val downloadUrl = bean.download_url
                    // Resource folder name is the file name of the download URL without extension.
                    val name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."))
                    // Example: a download_url ending in /frames/heart.zip gives name heart, so
                    // files are read from externalFilesDir/res/frame_widget/heart.
                    val externalFilesDir = activity.getExternalFilesDir(null)
                    val dirPath = File(externalFilesDir, "res").absolutePath + "/frame_widget/" + name
                    val file = File(dirPath)
                    // frame_mask[0] is the default; the loop replaces it with the mask of each
                    // crop slot still mapped to Uri.EMPTY, compared by identity, and the last such
                    // slot visited wins.
                    var maskPath = File(file, bean.frame_mask[0].toString() + ".png").absolutePath
                    val frameItemCrop = bean.frame_item_crop
                    for (integer in frameItemCrop.keys) {
                        if (frameItemCrop[integer] === Uri.EMPTY) {
                            maskPath = File(file, bean.frame_mask[integer!!].toString() + ".png").absolutePath
                        }
                    }
                    intent.putExtra("mask_file", maskPath)
                    // The back image path is added only when the frame has at most one size entry.
                    if (bean.size.size <= 1) {
                        intent.putExtra("back_file", File(file, bean.frame_back.toString() + ".png").absolutePath)
                    }
                    activity.startActivityForResult(intent, 24317)
                } else {
                    // With nothing picked, slots still mapped to Uri.EMPTY are removed;
                    // runCatching discards any exception from this loop.
                    val frameItemCrop = bean.frame_item_crop
                    runCatching {
                        for (integer in frameItemCrop.keys) {
                            if (frameItemCrop[integer] === Uri.EMPTY) {
                                frameItemCrop.remove(integer)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val layout = b as ThemeAppBarLayout
        // The layout keeps the insets only when it fits system windows and stores null otherwise;
        // the incoming insets are returned unchanged in both cases.
        val insets = if (ViewCompat.getFitsSystemWindows(layout)) {
            compat
        } else {
            null
        }
        if (layout.lastInsets != insets) {
            layout.lastInsets = insets
        }
        return compat
    }

    override fun onComplete(view: RippleView) {
        (b as UiHost).showPage(2)
    }

    fun run(canvas: Canvas) {
        (b as NavigationView).draw(canvas)
    }

    /**
     * Matches when any filter of the rule accepts the pair's first and second activities; a rule
     * with no filters yields false.
     */
    override fun test(o: Any?): Boolean {
        val pair = o as Pair<Activity, Activity>
        return (b as SplitPairRule).filters.any { it.matchesActivityPair(pair.first, pair.second) }
    }
}
