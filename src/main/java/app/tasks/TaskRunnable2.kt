/*
 * Runs one of five jobs chosen by kind, casting its untyped fields per branch. Kind 0 refills a
 * list with internal compose beans and refreshes a RecyclerView. Kind 1 saves color options: it
 * switches the themed-icon setting, serializes each option to JSON, writes the array through a
 * content provider and reports through an optional callback. Kind 2 hands a weather query to a
 * loader and ignores any failure. Kind 3 downscales a bitmap sixteenfold and posts the result to a
 * view. Any other kind binds native ad data.
 */
package app.tasks

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cache.ImageCache
import callbacks.SaveResultCallback
import com.android.customization.model.color.FlowerBehavior
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ThemedIconOption
import com.android.customization.model.color.ValueSetter
import com.android.wallpaper.module.CustomizationClient
import com.android.wallpaper.module.ThemedIconPreviewStore
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.welrovan.os14.launcher.widget.ComposeWidgetReqUtil
import com.weather.widget.PetalParticle
import com.weather.widget.WeatherLocation
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutorService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import provider.CustomizationProvider
import themes.ThemeItemHolder
import weather.WeatherWidgetCallback

class TaskRunnable2 : Runnable {
    /**
     * Chooses the branch of run: 0 through 3 have their own branches and any other value reaches
     * the ad-binding branch.
     */
    val kind: Int
    val payload: Any?
    val subject: Any?
    val extra: Any?

    constructor(customizer: FlowerBehavior, options: ArrayList<*>, callback: SaveResultCallback?) {
        // This constructor always selects the color-save branch; the callback may be null, in
        // which case reporting is skipped.
        kind = 1
        subject = customizer
        payload = options
        extra = callback
    }

    constructor(payload: Any?, subject: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.subject = subject
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                val list = payload as ArrayList<Any?>
                list.clear()
                list.addAll(ComposeWidgetReqUtil.getComposeInternalBeans())
                val recycler = subject as RecyclerView
                if (recycler.isAttachedToWindow) {
                    (extra as View).visibility = View.GONE
                    val adapter = recycler.adapter
                    adapter?.notifyDataSetChanged()
                }
                return
            }
            1 -> {
                val group = subject as FlowerBehavior
                val list = payload as ArrayList<Any?>
                val size = list.size
                val context = group.context
                var success = true
                val callback = extra as SaveResultCallback?
                var i = 0
                // A lone ThemedIconOption only switches the themed-icon setting off. In preview,
                // the store's result decides success; otherwise the setter is submitted to the
                // executor and success stays true without waiting for it.
                if (size == 1 && list[0] is ThemedIconOption) {
                    if (group.isPreview) {
                        success = ThemedIconPreviewStore.getInstance(context).updateThemedIconPreview(false)
                    } else {
                        val store = ThemedIconPreviewStore.getInstance(context)
                        val task = ValueSetter(CustomizationClient.getInstance(context), false, 2)
                        (store.executorOrContext as ExecutorService).submit(task)
                    }
                    if (callback != null) {
                        if (success) {
                            callback.onSuccess()
                        } else {
                            callback.onFailure()
                        }
                    }
                } else {
                    // Before colors are saved, themed icons are switched on if currently off,
                    // through the preview store or an async ValueSetter, as on the single-option
                    // path.
                    val enabled = if (group.isPreview) {
                        ThemedIconPreviewStore.getInstance(context).isThemedIconPreviewEnabled()
                    } else {
                        (ThemedIconPreviewStore.getInstance(context).prefsOrManager as ImageCache).isEnabled()
                    }
                    if (!enabled) {
                        if (group.isPreview) {
                            ThemedIconPreviewStore.getInstance(context).updateThemedIconPreview(true)
                        } else {
                            val store = ThemedIconPreviewStore.getInstance(context)
                            val task = ValueSetter(CustomizationClient.getInstance(context), true, 2)
                            (store.executorOrContext as ExecutorService).submit(task)
                        }
                    }
                    val array = JSONArray()
                    // Each option must be a ColorOption. One that throws JSONException is logged
                    // and left out, so the array can hold fewer entries than the list.
                    while (i < list.size) {
                        val option = list[i] as ColorOption
                        try {
                            val obj = JSONObject()
                            val jsonPackages = option.getJsonPackages(true)
                            for (s in FlowerBehavior.OVERLAY_KEYS as HashSet<String>) {
                                obj.remove(s)
                            }
                            val iterator = jsonPackages.keys()
                            while (iterator.hasNext()) {
                                val s = iterator.next()
                                obj.put(s, jsonPackages.get(s))
                            }
                            // Source, index and style are stored as strings; for example, index 3
                            // becomes "3".
                            obj.put("android.theme.customization.color_source", option.source)
                            obj.put("android.theme.customization.color_index", option.index.toString())
                            obj.put("android.theme.customization.theme_style", option.style.toString())
                            // color_both is set to "1" for any source other than "preset" and is
                            // removed otherwise.
                            if ("preset" != option.source) {
                                obj.put("android.theme.customization.color_both", "1")
                            } else {
                                obj.remove("android.theme.customization.color_both")
                            }
                            obj.toString(2)
                            array.put(obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        i++
                    }
                    val factory = CustomizationClient.getInstance(context).customizationProvider as CustomizationProvider?
                    if (factory != null && factory.providerInfo != null) {
                        val values = ContentValues()
                        values.put("string_value", array.toString())
                        // The preview flag chooses between the color_cfg_preview and color_cfg
                        // URIs.
                        val uri: Uri = factory.buildUri(if (group.isPreview) "color_cfg_preview" else "color_cfg")
                        // Success requires exactly one updated row, and settings are cleared only
                        // in that case.
                        if (group.contentResolver.update(uri, values, null, null) == 1) {
                            group.settings.clear()
                            // callback may be null here, as on the single-option path.
                            callback?.onSuccess()
                        } else {
                            callback?.onFailure()
                        }
                    }
                }
                return
            }
            2 -> {
                val query = subject as WeatherLocation
                val listener = extra as PetalParticle
                val loader = payload as WeatherWidgetCallback
                try {
                    // Any exception from the loader is swallowed, so a failing handle call reports
                    // nothing.
                    loader.handle(query, listener)
                } catch (e: Exception) {
                }
                return
            }
            3 -> {
                val holder = payload as ThemeItemHolder
                val source = subject as Bitmap
                // Sizes are divided by 16 and truncated: an 800x600 source gives 50x37. The canvas
                // scale of 1/16 then maps the whole source onto it.
                val bitmap = Bitmap.createBitmap(
                    (source.width / 16.0f).toInt(),
                    (source.height / 16.0f).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.scale(0.0625f, 0.0625f)
                val paint = Paint()
                paint.flags = 2
                canvas.drawBitmap(source, 0.0f, 0.0f, paint)
                // The small bitmap goes through a static helper, and the resulting task is posted
                // to the ViewGroup so that it runs on the UI thread.
                val bitmap1 = com.bumptech.glide.e_2.i(bitmap, 2)
                val task = androidx.browser.trusted.d(7, holder, bitmap1)
                (extra as ViewGroup).post(task)
                return
            }
            else -> {
                val holder = payload as com.ironsource.o9_2
                val adData = subject as AdapterNativeAdData
                val binder = extra as AdapterNativeAdViewBinder
                // Any other kind hands the ad data and the binder to the holder.
                holder.G(adData, binder)
                return
            }
        }
    }
}
