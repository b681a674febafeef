/*
 * Runs one of many tasks on a single target picked by kind, and most kinds are one forwarded call.
 * Kind 0 builds the blurred wallpaper for a BlurWallpaperLoader while holding its lock. It takes
 * the source from pendingBitmap, or it reuses the cached "blur" file or a default image, or it
 * reads the wallpaper drawable. fitToScreen makes the source cover the screen, the loader blurs
 * it, and postUpdate posts the loader's updateRunnable before and after the blur. A fresh blur
 * made from a real source is saved through ArgRunnable kind 0, and that file is what the next run
 * picks up as its cache. Other kinds clear analytics prefs, save an icon mask through a content
 * provider, schedule clock ticks, register a time-tick receiver or start native ad loading.
 */
package app.blur

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import com.android.customization.model.mask.IconMaskOption
import com.android.wallpaper.util.TimeUtils
import com.android.wallpaper.widget.LockScreenPreviewer
import com.ironsource.a7_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.xb_2
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.util.AppUtil
import com.videoclip.VideoClipActivity
import com.weather.widget.LiuDigtalClock
import util.FeatureFlags
import app.iconshape.MaskSaveTask
import app.settings.ForecastFragment
import app.launcher.GridUriProvider
import prefs.IconStore
import app.video.wallpaper.ViewHolderCallback
import app.weather.widget.ContentViewHolder
import widget.clock.ClockIos4x4Widget
import java.io.File
import java.io.FileInputStream
import org.json.JSONException
import org.json.JSONObject

class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val loader = target as BlurWallpaperLoader
                try {
                    val context = loader.context
                    // The fallback cast succeeds only for null, and anything else throws and is
                    // caught, so activity is null unless context is an Activity, and postUpdate
                    // then posts to the loader's handler.
                    val activity: Activity? = if (context is Activity) {
                        context
                    } else {
                        try {
                            context as Activity?
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // Stays true while the blur source is the bundled default image rather than the wallpaper
                    var usedFallback = true
                    // The lock on the loader serialises runs that share its bitmaps, canvas, path
                    // and paint. The block's value is loader.blurBitmap, and the return inside it
                    // leaves run() at once, which skips the save and the final update.
                    val blurred = synchronized(loader) {
                        var source: Bitmap? = loader.pendingBitmap
                        if (source == null) {
                            val manager = loader.wallpaperManager
                            // A non-null wallpaperInfo means a live wallpaper, which does not give
                            // a bitmap drawable.
                            val isLiveWallpaper = manager != null && manager.wallpaperInfo != null
                            var cached: Bitmap? = try {
                                val dir = ContextWrapper(loader.context).getDir("image", 0)
                                val file = File(dir, "blur")
                                if (file.exists()) {
                                    // decodeStream yields null for an undecodable file, and read
                                    // errors are printed and treated as no cache.
                                    BitmapFactory.decodeStream(FileInputStream(file))
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // A cached file is already blurred, so it is used as is. A live
                            // wallpaper or the flag falls back to the default image, fitted to the
                            // screen, and nothing is blurred or saved in either case.
                            if (isLiveWallpaper || FeatureFlags.forceDefaultBlur || cached != null) {
                                if (cached == null) {
                                    cached = fitToScreen(loader,
                                        BitmapFactory.decodeResource(loader.context.resources, 2131233639))
                                }
                                loader.blurBitmap = cached
                                try {
                                    postUpdate(activity, loader)
                                } catch (e: Throwable) {
                                }
                                return
                            }
                            // Clamps the radius to the range 3 to 25, so 40 becomes 25 and 0
                            // becomes 3.
                            loader.blurRadius = Math.max(3, Math.min(loader.blurRadius, 25))
                            try {
                                // A null manager or a drawable that is not a BitmapDrawable throws
                                // here, and the default image is used with usedFallback left true,
                                // so that image is never saved as the cache.
                                source = (loader.wallpaperManager!!.drawable as BitmapDrawable).bitmap
                                usedFallback = false
                            } catch (e: Exception) {
                                source = BitmapFactory.decodeResource(loader.context.resources, 2131233639)
                            }
                        } else {
                            // A pending bitmap counts as a real source and is eligible for saving.
                            usedFallback = false
                        }
                        // If the default resource fails to decode, source is null and the !!
                        // throws, which the outer catch swallows.
                        source = fitToScreen(loader, source!!)
                        loader.sourceWidth = source.width
                        // blurBitmap is cleared and an update is posted before the blur runs, so
                        // updateRunnable sees no blur while the work runs.
                        loader.blurBitmap = null
                        postUpdate(activity, loader)
                        val result = loader.blur(source)
                        loader.blurBitmap = result
                        if (result == null) {
                            // No blurred image: draw a translucent white overlay of the same size instead
                            val width = source.width
                            val height = source.height
                            // This fallback sets overlayBitmap, while blurBitmap stays null, so no
                            // save happens afterwards.
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                            loader.canvas.setBitmap(bitmap)
                            loader.path.moveTo(0.0f, 0.0f)
                            loader.path.lineTo(0.0f, height.toFloat())
                            loader.path.lineTo(width.toFloat(), height.toFloat())
                            loader.path.lineTo(width.toFloat(), 0.0f)
                            loader.paint.xfermode = null
                            loader.paint.color = 1174405119
                            loader.canvas.drawPath(loader.path, loader.paint)
                            loader.overlayBitmap = bitmap
                        }
                        loader.blurBitmap
                    }
                    // Only a successful blur of the wallpaper or of a pending bitmap is cached.
                    if (blurred != null && !usedFallback) {
                        try {
                            // Stores the blurred wallpaper so the next start can reuse it
                            val saveTask = ArgRunnable(0, loader.context, blurred)
                            // Off the main thread the JPEG is written inline, and on the main
                            // thread a new thread does the disk work.
                            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                                Thread(saveTask).start()
                            } else {
                                saveTask.run()
                            }
                            // pendingBitmap is cleared after the save starts, so later runs read
                            // the cache or the wallpaper.
                            loader.pendingBitmap = null
                        } catch (e: Throwable) {
                        }
                    }
                    // The final post lets the UI show the result or the overlay.
                    postUpdate(activity, loader)
                } catch (e: Throwable) {
                }
            }
            1 -> (target as Toolbar).invalidate()
            2 -> (target as ContentLoadingProgressBar).show()
            3 -> androidx.lifecycle.ProcessLifecycleDispatch.a(target as ProcessLifecycleOwner)
            4 -> WindowAreaControllerImpl.b(target as WindowAreaPresentationSessionCallback)
            5 -> com.google.android.material.internal.ViewUtils.requestFocusAndShowKeyboard(target as View)
            6 -> {
                val launcher = target as Launcher
                // For old users this removes the per-day analytics keys and commits them, then
                // commits the primary version value and the current time as the install time.
                if (AppUtil.isOldUser(launcher)) {
                    val prefsName = IconStore.getPrefsName(launcher)
                    val store = IconStore.getInstance(launcher)
                    store.removeKey(prefsName, "pref_ga_already_track_date")
                    store.removeKey(prefsName, "pref_ga_oneday_open_app_num")
                    store.removeKey(prefsName, "pref_ga_oneday_open_app_num_string")
                    store.removeKey(prefsName, "pref_ga_oneday_open_app_times")
                    store.removeKey(prefsName, "pref_ga_oneday_install_app_times")
                    store.removeKey(prefsName, "pref_ga_oneday_uninstall_app_times")
                    store.removeKey(prefsName, "pref_ga_oneday_open_folder_times")
                    store.removeKey(prefsName, "pref_ga_first_run_day_and_hour")
                    store.removeKey(prefsName, "pref_ga_is_oneday_retention_sent")
                    store.removeKey(prefsName, "pref_ga_is_sevenday_retention_sent")
                    store.commit()
                    PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("key_primary_version", 63).putLong("key_current_version_install_time", System.currentTimeMillis()).commit()
                }
            }
            7 -> (target as LiuDigtalClock).onWallpaperChange()
            8 -> (target as ViewHolderCallback).update()
            9 -> {
                val activity = target as VideoClipActivity
                activity.hideLoading()
                val tip = activity.getString(2131953785)
                com.bumptech.glide.e_2.I(activity, tip)
            }
            10 -> {
                val vh = target as ContentViewHolder
                vh.eventAdapter?.notifyDataSetChanged()
            }
            11 -> {
                val task = target as MaskSaveTask
                // Only the first option is saved, and the cast throws if it is not an
                // IconMaskOption.
                val option = task.options[0] as IconMaskOption
                val callback = com.android.billingclient.api.k0_2(task, 14)
                val repository = task.repository
                val name = option.iconMaskName
                val scale = option.scale
                val offsetX = option.offsetX
                val offsetY = option.offsetY
                val database = repository.provider
                val values = ContentValues()
                // All four mask fields are packed as one JSON string, with floats widened to
                // doubles, and a JSONException is rethrown unchecked.
                val string = JSONObject()
                try {
                    string.put("mask_name", name)
                    string.put("mask_scale", scale.toDouble())
                    string.put("mask_offsetX", offsetX.toDouble())
                    string.put("mask_offsetY", offsetY.toDouble())
                } catch (e: JSONException) {
                    throw RuntimeException(e)
                }
                values.put("name", string.toString())
                val b = database.b
                val res = (b as Context).contentResolver.update((database.c as GridUriProvider).getUri("icon_mask_name"), values, null, null)
                // The callback fires only when exactly one row was updated, and any other count
                // reports nothing.
                if (res == 1) callback.onSuccess()
            }
            12 -> (target as a7_2).onUIReady()
            13 -> {
                // Reverses ArgRunnable kind 5: it empties c, detaches c from the test suite
                // activity's container when that activity is available, and then clears c.
                val xbVar = target as xb_2
                if (xbVar.c != null) {
                    xbVar.c?.removeAllViews()
                }
                val ironSourceActivity = xbVar.a.get() as TestSuiteActivity?
                ironSourceActivity?.container?.removeView(xbVar.c)
                xbVar.c = null
            }
            14 -> (target as ForecastFragment).update(true)
            15 -> {
                val widget = target as ClockIos4x4Widget
                // For example, a 300x300 widget at window position (100, 200) has its centre at
                // (250, 350).
                val location = IntArray(2)
                widget.getLocationInWindow(location)
                location[0] = location[0] + widget.width / 2
                location[1] = location[1] + widget.height / 2
                val x = location[0]
                val y = location[1]
                // Only ticks while the widget's centre is on screen
                if (x > 0 && x <= widget.screenWidth && y > 0 && y <= widget.screenHeight) {
                    widget.post(widget.secondUpdate)
                }
            }
            16 -> {
                val previewer = target as LockScreenPreviewer
                val context = previewer.context
                // Receivers are registered only while the previewer is at least RESUMED, and each
                // such run registers a new one.
                if (context != null && previewer.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val ticker = TimeUtils.TimeTicker(androidx.activity.result.a_2(previewer, 16))
                    ContextCompat.registerReceiver(context, ticker, IntentFilter("android.intent.action.TIME_TICK"), 2)
                    previewer.ticker = ticker
                }
            }
            else -> {
                val nativeAd = target as LevelPlayNativeAd
                // compareAndSet lets only the first run fetch d and, when d is non-null, register
                // this ad with it and build the placement b.
                if (nativeAd.g.compareAndSet(false, true)) {
                    nativeAd.d = com.ironsource.mediationsdk.p_2.o().i()
                    nativeAd.d?.let {
                        it.a(nativeAd)
                        val placement = com.ironsource.mediationsdk.p_2.o().o(nativeAd.a)
                        nativeAd.b = Placement(placement)
                    }
                }
                val result = nativeAd.d?.let {
                    it.a(nativeAd.b)
                    Unit
                }
                // Every run then calls d.a with the placement, and when d is null an init-failed
                // error goes to c, if c is set.
                if (result == null && nativeAd.c != null) {
                    nativeAd.c?.onAdLoadFailed(nativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"))
                }
            }
        }
    }

    // Scales the bitmap up until it covers the screen and centres it on a screen-sized bitmap
    private fun fitToScreen(loader: BlurWallpaperLoader, bitmap: Bitmap): Bitmap {
        // Metrics are written into the loader's shared displayMetrics, and with hasRealMetrics
        // they are the full display size, bars included.
        val display = (loader.context.getSystemService("window") as WindowManager).defaultDisplay
        if (FeatureFlags.hasRealMetrics) {
            display.getRealMetrics(loader.displayMetrics)
        } else {
            display.getMetrics(loader.displayMetrics)
        }
        val metrics = loader.displayMetrics
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels
        // A dimension only gets a factor when the bitmap is smaller than the screen in that
        // dimension, and is 0 otherwise. A bitmap at least screen-sized in both is returned
        // unchanged, neither cropped nor shrunk.
        val scaleX = if (widthPixels > bitmap.width) widthPixels.toFloat() / bitmap.width else 0.0f
        val scaleY = if (heightPixels > bitmap.height) heightPixels.toFloat() / bitmap.height else 0.0f
        // On a 1080x2340 screen a 720x1280 bitmap gives scaleX 1.5 and scaleY 1.828125. The larger
        // factor yields 1316x2340, which is drawn at x = -118, so 118 pixels are cropped from each
        // side.
        val scale = Math.max(scaleX, scaleY)
        if (scale > 0.0f) {
            val scaledWidth = (bitmap.width * scale).toInt()
            val scaledHeight = (bitmap.height * scale).toInt()
            val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
            val result = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
            val canvas = Canvas()
            canvas.setBitmap(result)
            // Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG.
            val paint = Paint(3)
            if (scaleX > scaleY) {
                canvas.drawBitmap(scaled, 0.0f, (heightPixels - scaledHeight) * 0.5f, paint)
            } else {
                canvas.drawBitmap(scaled, (widthPixels - scaledWidth) * 0.5f, 0.0f, paint)
            }
            return result
        }
        return bitmap
    }

    /**
     * With an Activity, the update runs on its UI thread, at once if already there. Otherwise it
     * is posted to the loader's handler, and nothing happens when that handler is null.
     */
    private fun postUpdate(activity: Activity?, loader: BlurWallpaperLoader) {
        if (activity != null) {
            activity.runOnUiThread(loader.updateRunnable)
        } else {
            loader.handler?.post(loader.updateRunnable)
        }
    }

}
