/*
 * Runs one of several unrelated jobs chosen by mode, and casts the four untyped fields to whatever
 * that job expects. Mode 0 applies a chosen widget style and refreshes its adapter. Mode 1 swaps a
 * list's contents and refreshes its RecyclerView. Mode 2 loads an app's activity icon, reshapes it
 * with the component's masks, backs and overlays, and posts the result through the component's
 * handler. Mode 3 forwards a transport event to a scheduler, mode 4 hands loaded native-ad data to
 * its listener, and every other mode writes a download response to a file. A field of the wrong
 * type for the chosen mode fails with a ClassCastException when the task runs, not when it is
 * constructed.
 */
package app.tasks

import app.effect.addFourIntegers
import app.icon.IconProvider
import app.icon.LauncherAppsIconProvider
import app.icon.PackageIconProvider
import app.icon.ProfileIconProvider
import app.icon.UserHandleCompat2
import okhttp3.ResponseBody
import app.theme.FireWormParticle
import app.theme.GinkgoParticle
import app.theme.HueComparator
import app.theme.IconColors
import app.theme.WidgetConfigStore
import util.FeatureFlags
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragmentAdapter
import com.lib.request.Request
import com.lib.request.util.DownloadParser
import com.liblauncher.compat.ComponentKey
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import kotlin.math.max
import kotlin.math.min
import androidx.window.layout.adapter.sidecar.b_2

class TaskRunnable : Runnable {
    /**
     * Selects the branch in run: values 0 to 4 are the named jobs, and any other value falls
     * through to the file download.
     */
    val mode: Int
    val subject: Any?
    val argument: Any?
    val extra: Any?
    val target: Any?

    constructor(subject: Any?, argument: Any?, extra: Any?, target: View?, mode: Int) {
        // The overload chosen decides which argument becomes which field. A call whose fourth
        // argument is statically a View binds here, so that argument becomes target; any other
        // call binds the second constructor, where the first argument is target.
        this.mode = mode
        this.subject = subject
        this.argument = argument
        this.extra = extra
        this.target = target
    }

    /**
     * Here target comes first, and the other three keep their relative order, so the two
     * constructors differ only in where target sits.
     */
    constructor(target: Any?, subject: Any?, argument: Any?, extra: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.subject = subject
        this.argument = argument
        this.extra = extra
    }

    override fun run() {
        when (mode) {
            0 -> {
                // Mode 0: subject is the dialog fragment, argument the style name, extra its
                // adapter and target the loading view. The steps after hiding the loader match the
                // end of WidgetClickListener.onClick.
                val fragment = subject as ComposeWidgetBottomDialogFragment;
                var property = argument as String;
                val adapter = extra as ComposeWidgetBottomDialogFragmentAdapter;
                val loading = target as View;
                loading.visibility = View.GONE
                e_2.H(fragment.requireContext(), fragment.composeWidgetView.widgetId, property)
                fragment.composeWidgetView.updateType(property)
                adapter.notifyDataSetChanged()
            }
            1 -> {
                // Mode 1: the contents of argument replace those of subject in place, so subject
                // keeps its identity for any adapter that holds it. The two must be different
                // lists, because clearing subject first would otherwise leave it empty.
                val list = subject as ArrayList<Any>
                val list1 = argument as ArrayList<Any>
                list.clear()
                list.addAll(list1)
                val view = extra as RecyclerView
                // When the RecyclerView is detached, the list is still replaced, but the loader
                // stays visible and no refresh is sent.
                if (view.isAttachedToWindow) {
                    val loading = target as View
                    loading.visibility = View.GONE
                    view.adapter?.notifyDataSetChanged()
                }
            }
            2 -> {
                // Mode 2: subject is the component that supplies icon packs, argument the app's
                // component key, extra the item that receives the icon and target the view that is
                // posted along with it.
                val component = subject as GinkgoParticle
                val info = argument as ComponentKey
                val item = extra as FireWormParticle
                val content = target as View?
                val loginIntent = Intent(Intent.ACTION_MAIN)
                // The provider resolves an ACTION_MAIN intent aimed at the key's component, for
                // the key's user profile.
                loginIntent.component = info.componentName
                // The shared provider is created once, in the variant suited to the platform
                val iconProvider = synchronized(IconProvider.lock) {
                    // The null check runs inside the lock, so concurrent tasks cannot build two
                    // providers; later tasks reuse whichever variant the first one created.
                    if (IconProvider.instance == null) {
                        IconProvider.instance = if (FeatureFlags.isNewestPlatform) {
                            LauncherAppsIconProvider(component.context.applicationContext)
                        } else if (FeatureFlags.isNewerPlatform) {
                            ProfileIconProvider(component.context.applicationContext)
                        } else {
                            PackageIconProvider(component.context.applicationContext)
                        }
                    }
                    IconProvider.instance
                }
                // If no activity resolves, the task ends here: the item's icon is left untouched
                // and nothing is posted.
                val activityInfo = iconProvider.resolveActivity(loginIntent, UserHandleCompat2.of(info.user)) ?: return
                // bitmap holds the result to post. Every composing path below either replaces it
                // or leaves it as this plain conversion.
                var bitmap: Bitmap? = FeatureFlags.toBitmap(
                    component.context,
                    activityInfo.loadIcon(component.context)
                )
                val context = component.context
                // An iconShape of exactly "none" skips all composing and posts the converted icon.
                if (!TextUtils.equals(component.iconShape, "none")) {
                    // Leaving this block early posts the icon as it is at that point
                    run composing@{
                        // A null conversion ends composing at once, and a null icon is posted.
                        val source = bitmap ?: return@composing

                        var clipBean: BitmapDrawable? = null
                        var clipRoundRect: BitmapDrawable? = null
                        // One icon back and one overlay are each picked at random per icon when
                        // the component has any, so the same app can get a different back on each
                        // load.
                        if (component.iconBacks.size > 0) {
                            clipBean = component.iconBacks[Random().nextInt(component.iconBacks.size)] as BitmapDrawable
                        }
                        val shapes = component.iconBackShapes
                        if (component.overlays.size > 0) {
                            clipRoundRect = component.overlays[Random().nextInt(component.overlays.size)] as BitmapDrawable
                        }
                        // When present, the mask bitmap is used both to cut the icon's shape and
                        // to size the icon inside it.
                        val frontIcon = if (component.mask != null) {
                            component.mask!!.bitmap
                        } else {
                            null
                        }
                        val background = component.overlayShapes
                        // The mask-only path runs only when there is neither a random back nor any
                        // back shape; otherwise the else branch below composes the icon onto a
                        // back.
                        if (clipBean == null && (shapes == null || shapes.size <= 0)) {
                            if (component.mask != null) {
                                // The overlay comes from getOverlay for this icon when overlay
                                // shapes exist, otherwise from the random overlay, and it may be
                                // null.
                                val backIcon: Bitmap? = if (background != null && background.size > 0) {
                                    (component.getOverlay(source) as BitmapDrawable).bitmap
                                } else {
                                    clipRoundRect?.bitmap
                                }
                                // Drawing uses a mutable ARGB_8888 copy; if copying throws,
                                // composing stops and the plain conversion is posted.
                                var copy: Bitmap? = try {
                                    source.copy(Bitmap.Config.ARGB_8888, true)
                                } catch (e: Exception) {
                                    return@composing
                                }
                                // With no usable mask bitmap, the unmodified copy becomes the
                                // result.
                                if (copy != null && frontIcon != null && !frontIcon.isRecycled) {
                                    val matrix = GinkgoParticle.analyzeIcon(copy)
                                    var finalScaleX = 1.0f
                                    var finalScaleY = 1.0f
                                    // Mask bounds are computed once per component. A white bitmap
                                    // with the mask's opaque pixels removed by DST_OUT becomes
                                    // maskFill, and the first rect that getBounds reports for it,
                                    // widened by one pixel on each side, is stored. The widening
                                    // adds two to the width, so later icons skip this block.
                                    if (component.maskBounds.width() == 0) {
                                        val replaceBmp = Bitmap.createBitmap(
                                            frontIcon.width,
                                            frontIcon.height,
                                            Bitmap.Config.ARGB_8888
                                        )
                                        replaceBmp.density = frontIcon.density
                                        val tmpCanvas = Canvas(replaceBmp)
                                        tmpCanvas.drawFilter =
                                            PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                                        tmpCanvas.drawColor(Color.WHITE)
                                        val paint = Paint()
                                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                        tmpCanvas.drawBitmap(frontIcon, 0f, 0f, paint)
                                        component.maskFill = BitmapDrawable(context.resources, replaceBmp)
                                        component.maskBounds = WidgetConfigStore.getInstance(context).getBounds(replaceBmp)[0]
                                        component.maskBounds.top--
                                        component.maskBounds.left--
                                        component.maskBounds.right++
                                        component.maskBounds.bottom++
                                    }
                                    // The scale is the mask's bounds share of the mask width
                                    // divided by the icon's rect share of its own width. Example:
                                    // a 192 px mask with 160 px bounds gives 0.833 and a 192 px
                                    // icon with a 144 px rect gives 0.75, so scaleX is about 1.11.
                                    // The larger of the X and Y values goes to finalScaleX and the
                                    // smaller to finalScaleY.
                                    if (component.maskBounds.width() != 0) {
                                        val rect = WidgetConfigStore.getInstance(context).getBounds(copy)[0]
                                        val scaleXOriginal =
                                            component.maskBounds.width() * 1.0f / frontIcon.width / (rect.width() * 1.0f / copy.width)
                                        val scaleYOriginal =
                                            component.maskBounds.height() * 1.0f / frontIcon.height / (rect.height() * 1.0f / copy.height)
                                        finalScaleX = max(scaleXOriginal, scaleYOriginal)
                                        finalScaleY = min(scaleXOriginal, scaleYOriginal)
                                    }

                                    // The canvas starts unbound and is pointed at newBitmap in
                                    // either branch, so the result is always a fresh bitmap the
                                    // size of the copy.
                                    val canvas = Canvas()
                                    canvas.drawFilter =
                                        PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                                    val rectDst = Rect(0, 0, copy.width, copy.height)
                                    val dst: BitmapDrawable
                                    val newBitmap: Bitmap
                                    val originIcon: BitmapDrawable
                                    // The first branch scales the icon by the larger factor with
                                    // nothing behind it. The second paints maskFill tinted with
                                    // matrix[3] as a backdrop and draws the icon at the smaller
                                    // factor times 0.8. Which one runs depends only on matrix[0]
                                    // and matrix[2] from analyzeIcon.
                                    if (matrix[0] > 0.0f && matrix[2] != 1.0f) {
                                        originIcon = BitmapDrawable(copy)
                                        originIcon.bounds = rectDst
                                        newBitmap = Bitmap.createBitmap(
                                            rectDst.width(),
                                            rectDst.height(),
                                            Bitmap.Config.ARGB_8888
                                        )
                                        canvas.setBitmap(newBitmap)
                                        canvas.save()
                                        // Scaling about the centre keeps the icon centred, and
                                        // save and restore confine the scale to the icon, so the
                                        // mask below is drawn unscaled.
                                        canvas.scale(
                                            finalScaleX, finalScaleX,
                                            (rectDst.width() / 2).toFloat(), (rectDst.height() / 2).toFloat()
                                        )
                                        originIcon.draw(canvas)
                                        canvas.restore()
                                        dst = BitmapDrawable(frontIcon)
                                        dst.bounds = rectDst
                                        // DST_OUT erases the drawn pixels wherever the mask is
                                        // opaque, leaving only what lies under the mask's
                                        // transparent area.
                                        dst.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                        dst.draw(canvas)
                                        // When present, the overlay is stretched over the whole
                                        // result after the cut, so the mask does not clip it.
                                        if (backIcon != null) {
                                            val src = Rect(0, 0, backIcon.width, backIcon.height)
                                            canvas.drawBitmap(backIcon, src, rectDst, null as Paint?)
                                        }
                                    } else {

                                        originIcon = BitmapDrawable(copy)
                                        originIcon.bounds = rectDst
                                        newBitmap = Bitmap.createBitmap(
                                            rectDst.width(),
                                            rectDst.height(),
                                            Bitmap.Config.ARGB_8888
                                        )
                                        canvas.setBitmap(newBitmap)
                                        canvas.save()
                                        // maskFill is drawn before the scale is applied, so the
                                        // backdrop fills the unscaled canvas. SRC_ATOP tints only
                                        // its opaque pixels, and DST_OVER places it under anything
                                        // already drawn. These settings stay on the shared
                                        // drawable until the next icon overwrites them.
                                        if (component.maskFill != null) {
                                            component.maskFill!!.bounds = rectDst
                                            component.maskFill!!.setColorFilter(
                                                matrix[3].toInt(),
                                                PorterDuff.Mode.SRC_ATOP
                                            )
                                            component.maskFill!!.paint.xfermode =
                                                PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                                            component.maskFill!!.draw(canvas)
                                        }

                                        // Example: with finalScaleY at 0.9, the icon is drawn at
                                        // 0.72 of its size, about 138 px on a 192 px canvas,
                                        // centred over the backdrop.
                                        canvas.scale(
                                            finalScaleY * 0.8f, finalScaleY * 0.8f,
                                            (rectDst.width() / 2).toFloat(),
                                            (rectDst.height() / 2).toFloat()
                                        )
                                        originIcon.draw(canvas)
                                        canvas.restore()
                                        dst = BitmapDrawable(frontIcon)
                                        dst.bounds = rectDst
                                        dst.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                        dst.draw(canvas)
                                        if (backIcon != null) {
                                            val src = Rect(0, 0, backIcon.width, backIcon.height)
                                            canvas.drawBitmap(backIcon, src, rectDst, null as Paint?)
                                        }
                                    }
                                    copy = newBitmap
                                }
                                // copy is null here only if Bitmap.copy returned null, and in that
                                // case the converted icon stays.
                                if (copy != null) {
                                    bitmap = copy
                                }
                            } else {
                                // Without a mask, the icon is only run through toBitmap again,
                                // wrapped as a drawable with the context's resources.
                                bitmap = FeatureFlags.toBitmap(context, BitmapDrawable(context.resources, source))
                            }
                        } else {
                            // This path picks the bitmap to compose under the icon: a
                            // colour-matched shape when back shapes exist, otherwise the random
                            // back chosen above.
                            val maskBitmap: Bitmap?
                            if (shapes != null && shapes.size > 0) {
                                val icon = IconColors.getDominantColor(source)
                                // A dominant colour equal to this one constant is replaced by the
                                // average colour.
                                var foregroundColor = if (icon != -15584170) {
                                    icon
                                } else {
                                    IconColors.getAverageColor(source)
                                }
                                // OR with Color.BLACK forces full alpha, so the HSV conversion
                                // works on an opaque colour.
                                foregroundColor = foregroundColor or Color.BLACK

                                val hsv = FloatArray(3)
                                Color.colorToHSV(foregroundColor, hsv)
                                // Dark colours (value at most 0.25) take the black shape, pale
                                // ones (saturation under 0.2 and value over 0.75) take the white
                                // shape, and the rest choose by hue. Example: 0xFF3366CC gives hue
                                // 220, saturation 0.75 and value 0.8, so it goes to the hue lookup
                                // with resultC 220.
                                var foreground: Drawable?
                                if (hsv[2].toDouble() <= 0.25) {
                                    foreground = shapes["iconback_black_type_var_shape"] as Drawable?
                                } else if (hsv[1] < 0.2 && hsv[2].toDouble() > 0.75) {
                                    foreground = shapes["iconback_white_type_var_shape"] as Drawable?
                                } else {
                                    val resultC = hsv[0].toInt()
                                    val hsvKeys = component.hueShapes
                                    val hsvKeysList = component.hueKeys
                                    // The hue map and the key list live on the component and are
                                    // filled once, on first use. Six hues from 0 to 320 are mapped
                                    // to their named shapes, any of which may be null. The key
                                    // list gets the same six hues, with the middle four added
                                    // through addFourIntegers.
                                    if (hsvKeys.size() == 0) {
                                        hsvKeys.put(0, shapes["iconback_red_type_var_shape"] as Drawable?)
                                        hsvKeys.put(
                                            60,
                                            shapes["iconback_yellow_type_var_shape"] as Drawable?
                                        )
                                        hsvKeys.put(
                                            120,
                                            shapes["iconback_green_type_var_shape"] as Drawable?
                                        )
                                        hsvKeys.put(
                                            180,
                                            shapes["iconback_cyan_type_var_shape"] as Drawable?
                                        )
                                        hsvKeys.put(
                                            240,
                                            shapes["iconback_blue_type_var_shape"] as Drawable?
                                        )
                                        hsvKeys.put(
                                            320,
                                            shapes["iconback_purple_type_var_shape"] as Drawable?
                                        )
                                        hsvKeysList.add(0)
                                        addFourIntegers(60, 120, 180, 240, hsvKeysList)
                                        hsvKeysList.add(320)
                                    }
                                    // Hue keys are ordered against the icon's hue, the first one with a shape wins
                                    Collections.sort(
                                        hsvKeysList,
                                        HueComparator(resultC)
                                    )
                                    // The scan skips hues whose shape is missing, so the first
                                    // sorted hue that has a shape is used; if none has one,
                                    // foreground stays null.
                                    foreground = null
                                    for (i in hsvKeysList.indices) {
                                        foreground = hsvKeys.get(hsvKeysList[i] as Int) as Drawable?
                                        if (foreground != null) {
                                            break
                                        }
                                    }
                                }
                                // When no shape was found, the fallback order is the white shape,
                                // then the black shape, then a random icon back, then null.
                                if (foreground == null) {
                                    foreground = shapes["iconback_white_type_var_shape"] as Drawable?
                                }
                                if (foreground == null) {
                                    foreground = shapes["iconback_black_type_var_shape"] as Drawable?
                                }
                                if (foreground == null) {
                                    foreground =
                                        if (component.iconBacks.isEmpty()) {
                                            null
                                        } else {
                                            component.iconBacks[Random().nextInt(component.iconBacks.size)] as Drawable
                                        }
                                }

                                maskBitmap = (foreground as BitmapDrawable).bitmap
                            } else {
                                // shapes is empty here, so reaching this branch means a random
                                // back was picked and clipBean is non-null.
                                maskBitmap = clipBean!!.bitmap
                            }

                            // The overlay is chosen the same way as on the mask path.
                            val backIcon: Bitmap? = if (background != null && background.size > 0) {
                                (component.getOverlay(source) as BitmapDrawable).bitmap
                            } else {
                                clipRoundRect?.bitmap
                            }

                            val copy: Bitmap? = try {
                                source.copy(Bitmap.Config.ARGB_8888, true)
                            } catch (e: Exception) {
                                return@composing
                            }

                            try {
                                // composeIcon receives the chosen back, the icon copy, the overlay
                                // and the mask bitmap in that order; a null result keeps the
                                // converted icon.
                                val dstBitmap = component.composeIcon(maskBitmap, copy, backIcon, frontIcon)
                                bitmap = dstBitmap ?: bitmap
                            } catch (e: Exception) {
                                // the icon stays as it was when composing fails
                            }
                        }
                    }
                }
                // The icon is set on the item on this thread, then the item and target view are
                // posted to the component's handler with code 3.
                item.icon = bitmap
                component.handler.post(b_2(3, content, item))
            }
            3 -> {
                // Mode 3: target must be the scheduler and subject the transport context, while
                // argument and extra carry the callback and the event; all four are handed to the
                // static DefaultScheduler.b.
                val callback = argument as TransportScheduleCallback
                val event = extra as EventInternal
                DefaultScheduler.b(target as DefaultScheduler, subject as TransportContext, callback, event)
            }
            4 -> {

                // Mode 4: target is the native-ad object. Its ad data and view binder fields are
                // set before its listener is read, so the listener sees them already stored; with
                // no listener, the data is only stored.
                val bindingAdapterApi = target as LevelPlayNativeAd
                val adData = subject as AdapterNativeAdData
                val adViewBinder = argument as AdapterNativeAdViewBinder
                bindingAdapterApi.e = adData
                bindingAdapterApi.f = adViewBinder
                val listener: NativeAdLoadListener? = bindingAdapterApi.c
                // extra may be null; it is passed through as the ad info.
                listener?.onAdLoaded(bindingAdapterApi, extra as AdInfo?)
                return
            }
            else -> {
                // Any mode other than 0 to 4 lands here: target is the destination file, subject
                // the Retrofit response and argument the download callbacks.
                val file: File = target as File
                val response = subject as Response<*>
                val callbacks: ArrayList<Any> = argument as ArrayList<Any>
                // runCatching discards any exception from the download, so a failure here is
                // neither rethrown nor logged. For an unsuccessful Retrofit response body() is
                // null, and that null is passed on.
                runCatching {
                    DownloadParser.downloadToFile(file, response.body() as ResponseBody?, callbacks as ArrayList<Request.DownloadCallback>)
                }
            }
        }
    }
}
