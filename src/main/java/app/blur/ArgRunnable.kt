/*
 * Runs one of several small tasks picked by kind, casting the untyped first and second arguments
 * to whatever that branch expects. Kind 0 writes a bitmap as a JPEG named "blur" into the app's
 * "image" directory, the same file DispatchRunnable kind 0 decodes to reuse a blur. The other
 * kinds apply finished work: they set bitmaps on image views, bind cached workspace views, load
 * wallpaper previews and colours, or fetch weather data and post a WeatherRunnable back to the
 * view. A kind whose arguments have other types fails with ClassCastException only when run()
 * executes, and any kind outside 0 to 9 takes the weather widget branch.
 */
package app.blur

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.android.customization.picker.WallpaperPreviewer
import com.android.wallpaper.model.LiveWallpaperInfo
import com.ironsource.kc
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.xb_2
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.tortadex.edit.EditActivity
import com.weather.widget.WeatherLoader
import com.weather.widget.WeatherRunnable
import com.weather.widget.WidgetWeatherActivity
import com.widgetbox.lib.framewidget.AddImageView
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import app.launcher.ColorResolver
import workspace.WorkspaceController
import app.wallpaper.WallpaperColorsLoader
import app.weather.widget.WeatherWidgetView

class ArgRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = first as Context
                val bitmap = second as Bitmap
                // Declared outside the try so that finally can still close the stream when opening
                // or compressing fails.
                var out: FileOutputStream? = null
                // Any failure while writing is caught and dropped, so a failed save leaves no
                // cache and raises nothing.
                try {
                    val cw = ContextWrapper(context)
                    // getDir creates the private directory if it is missing.
                    val file = File(cw.getDir("image", 0), "blur")
                    out = FileOutputStream(file)
                    // Quality is 80, and JPEG keeps no alpha channel.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    out.close()
                } catch (t: Throwable) {
                } finally {
                    // On success the stream is closed a second time here; closing an
                    // already-closed FileOutputStream has no effect, and any error from it is
                    // ignored.
                    if (out != null) {
                        try {
                            out.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            1 -> {
                val iv = first as ImageView
                // A null second clears the image view.
                iv.setImageBitmap(second as Bitmap?)
            }
            2 -> (first as EditActivity).onItemsLoaded(second as ArrayList<View>)
            // The first runnable runs before any view is flagged, and each AddImageView is then
            // invalidated so it redraws with loaded set.
            3 -> {
                (first as Runnable).run()
                val views = second as ArrayList<*>
                var i = 0
                while (i < views.size) {
                    (views[i] as AddImageView).loaded = true
                    (views[i] as AddImageView).invalidate()
                    i++
                }
            }
            4 -> (first as kc).c.loadUrl("javascript:" + (second as String))
            5 -> {
                val xb = first as xb_2
                if (xb.c != null) {
                    xb.c?.addView(xb.d)
                }
                val a = second as TestSuiteActivity
                a.container.addView(xb.c)
            }
            6 -> {
                val o = (first as androidx.window.embedding.c_2).b as WorkspaceController
                // The loading flag is cleared first, so a null bundle still ends the load.
                o.isLoading.set(false)
                val data = second as Bundle?
                if (data != null && o.pendingPreview != null) {
                    o.callback = data.getParcelable("callback")
                    // The view comes from the shared static viewCache under this controller's
                    // cacheKey, and nothing is bound when no entry exists.
                    val wallpaperView = WorkspaceController.viewCache[o.cacheKey] as View?
                    if (wallpaperView != null) {
                        o.bindView(wallpaperView)
                    }
                    if (o.colorsChanged) {
                        o.refreshPreview()
                    }
                }
            }
            7 -> (first as LevelPlayNativeAd).c?.onAdLoadFailed(first, second as IronSourceError?)
            8 -> {
                val view = first as ToolboxWeatherView
                val place = second as Ref.ObjectRef<*>
                // The !! throws a NullPointerException when no city code can be derived, whereas
                // the else branch checks for emptiness instead.
                val url = WidgetWeatherActivity.cityCodeOf(WidgetWeatherActivity.settingsOf(view.context))
                val result = com.bumptech.glide.e_2.D(url!!, place.element as WeatherLoader?)
                // The WeatherRunnable is posted, so it runs on the view's UI thread, and only when
                // a result was obtained.
                if (result != null) {
                    view.post(WeatherRunnable(view, result, 4, place))
                }
            }
            9 -> {
                val previewer = first as WallpaperPreviewer
                val activity = previewer.activity
                // Nothing is loaded once the activity is gone or destroyed.
                if (activity != null && !activity.isDestroyed) {
                    val info = previewer.wallpaperInfo
                    // A static wallpaper is drawn into the passed image view, and a live one is
                    // drawn into the previewer's own imageView.
                    val isFullWallPaper = info !is LiveWallpaperInfo
                    val asset = info.getAsset(activity.applicationContext)
                    val imageView = second as ImageView
                    val target: ImageView = if (isFullWallPaper) imageView else previewer.imageView
                    val color = ColorResolver.resolveColor(activity, android.R.attr.colorSecondary)
                    val previewTarget = previewer.previewer
                    asset.loadDrawable(activity, target, color, previewTarget)
                    // wallpaperInfo is read again, and a live wallpaper is also drawn into the
                    // passed image view.
                    val currentInfo = previewer.wallpaperInfo
                    if (currentInfo is LiveWallpaperInfo) {
                        currentInfo.getAsset(activity.applicationContext).loadDrawable(activity, imageView,
                            ColorResolver.resolveColor(activity, android.R.attr.colorSecondary),
                            previewTarget)
                        // For a live wallpaper, colours are loaded only while the activity is not
                        // finishing.
                        if (!activity.isFinishing && previewer.themeController != null) {
                            WallpaperColorsLoader.load(activity, previewer.wallpaperInfo.getAsset(activity),
                                androidx.activity.result.a_2(previewer.themeController, 17))
                        }
                    } else if (previewer.themeController != null) {
                        WallpaperColorsLoader.load(activity, currentInfo.getAsset(activity),
                            androidx.activity.result.a_2(previewer.themeController, 17))
                    }
                }
            }
            else -> {
                // Like kind 8, except that an empty city code skips the fetch and the loader is
                // passed without an ObjectRef.
                val iv = first as WeatherWidgetView
                val url = WidgetWeatherActivity.cityCodeOf(WidgetWeatherActivity.settingsOf(iv.context))
                if (!TextUtils.isEmpty(url)) {
                    val loader = second as WeatherLoader?
                    val result = com.bumptech.glide.e_2.D(url, loader)
                    if (result != null) {
                        iv.post(WeatherRunnable(iv, result, 5, loader))
                    }
                }
            }
        }
    }
}
