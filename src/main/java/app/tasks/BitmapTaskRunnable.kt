/*
 * Runs one of four jobs chosen by kind, casting the four untyped fields to whatever that job
 * needs. Kind 0 refills a list and refreshes a RecyclerView. Kind 1 scales a bitmap to cover a
 * target size, center-crops it and delivers it to a crop callback. Kind 2 posts a capture of a
 * view to the main thread, blocks until it can read the result, saves it as a PNG in app storage
 * and then posts a list update. Every other kind forwards its values to a native-ad adapter.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import capture.CaptureRunnable
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.android.wallpaper.module.BitmapCropper
import com.android.wallpaper.module.CropCallback
import frameedit.FrameEditHolder
import holders.ScreenshotHolder
import java.io.OutputStream
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import runnables.ListUpdate
import app.holder.TaggedWrapper

class BitmapTaskRunnable : Runnable {
    /**
     * Selects which branch of run executes: 0, 1 and 2 have their own branches and every other
     * value reaches the ad branch. The Any? fields are cast per branch, so a value of the wrong
     * type only fails with ClassCastException when run executes.
     */
    val kind: Int
    val payload: Any?
    val subject: Any?
    val extra: Any?
    val target: Any?

    constructor(payload: Any?, subject: Any?, extra: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.subject = subject
        this.extra = extra
        this.target = target
    }

    constructor(
        holder: FrameEditHolder, view: View,
        doneCallback: androidx.window.layout.adapter.sidecar.b_2, list: ArrayList<*>
    ) {
        // This constructor always selects the capture-and-save branch and stores the callback in
        // extra and the list in payload, which is where that branch reads them.
        kind = 2
        subject = holder
        target = view
        extra = doneCallback
        payload = list
    }

    override fun run() {
        when (kind) {
            0 -> {
                val list = payload as ArrayList<Any?>
                val items = subject as ArrayList<Any?>
                // The list is replaced even when the RecyclerView is detached; only the view
                // update is skipped.
                list.clear()
                list.addAll(items)
                val recycler = extra as RecyclerView
                if (recycler.isAttachedToWindow) {
                    (target as View).visibility = View.GONE
                    val adapter = recycler.adapter
                    adapter?.notifyDataSetChanged()
                }
                return
            }
            1 -> {
                payload as BitmapCropper
                val point = subject as Point
                val x = point.x
                val y = point.y
                val source = extra as Bitmap
                val width = source.width
                val height = source.height
                val f = width.toFloat()
                val f1 = height.toFloat()
                // Dividing by the smaller ratio makes both scaled sides at least the target.
                // Example: a 400x200 source with target 100x100 gives ratios 4 and 2, so min is 2
                // and the scaled bitmap is 200x100.
                val min = Math.min(f / x, f1 / y)
                val bitmap = Bitmap.createScaledBitmap(
                    source, Math.round(f / min), Math.round(f1 / min), true
                )
                // In the 200x100 example the offsets are 50 and 0, so the crop is the centered
                // 100x100. Math.max keeps an offset at zero when rounding leaves a scaled side a
                // pixel short.
                val max = Math.max(0, (bitmap.width - x) / 2)
                val max1 = Math.max(0, (bitmap.height - y) / 2)
                val bitmap1 = Bitmap.createBitmap(
                    bitmap, max, max1, bitmap.width - max * 2, bitmap.height - max1 * 2
                )
                BitmapCropper.deliver(target as CropCallback, bitmap1)
                return
            }
            2 -> {
                val holder = subject as FrameEditHolder
                val view1 = target as View
                val done = extra as Runnable
                val list = payload as ArrayList<Any?>
                val latch = com.bumptech.glide.manager.a_2(1)
                val shot = ScreenshotHolder(20, false)
                // The capture is posted to the main looper while this thread blocks below. run is
                // therefore expected off the main thread, because the posted capture needs the
                // main looper free to run.
                Handler(Looper.getMainLooper()).post(CaptureRunnable(view1, shot, latch))
                val wrapper = latch.c as TaggedWrapper
                // spin until this thread owns the lock
                acquire@ while (true) {
                    // compareAndSet claims the lock only while no owner is set. The inner loop
                    // retries while the slot reads null, and the outer loop reads the reference
                    // again once another owner is seen.
                    val owner = wrapper.owner as AtomicReference<Any?>
                    do {
                        if (owner.compareAndSet(null, wrapper)) {
                            break@acquire
                        }
                    } while (owner.get() == null)
                }
                // Records whether the lock was released inside the synchronized block, so that
                // finally releases it exactly once on every path.
                var unlocked = false
                try {
                    if (!latch.b) {
                        latch.a = true
                        // release the lock, then wait for the capture on the main thread to notify
                        synchronized(latch) {
                            try {
                                wrapper.unlock()
                                unlocked = true
                                (latch as java.lang.Object).wait()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } finally {
                    if (!unlocked) {
                        wrapper.unlock()
                    }
                }
                val bitmap = shot.target as Bitmap
                bitmap.width
                bitmap.height
                val b2: Context = holder.context
                // The file name is the current time in milliseconds with a .png suffix.
                var s = Date().time.toString() + ".png"
                var stream: OutputStream? = null
                try {
                    stream = b2.openFileOutput(s, 4)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    stream.close()
                } catch (e: Exception) {
                    // Any failure while writing blanks the name that is stored on the holder
                    // below.
                    s = ""
                    e.printStackTrace()
                } finally {
                    // A second flush and close covers the exception path. After a successful
                    // write, any exception from closing again is caught and ignored.
                    try {
                        stream?.flush()
                        stream?.close()
                    } catch (e: Exception) {
                    }
                }
                holder.imageName = s
                holder.frameItem.frame_item_source
                // The update is posted only after imageName is assigned, whether the save
                // succeeded or not.
                holder.post(ListUpdate(3, done, list))
                return
            }
            else -> {
                val listener = extra as NativeAdSmashListener
                val adUnitId = target as String
                // Any other kind passes the adapter, the JSON config, the listener and the ad unit
                // id to the adapter's static helper.
                IronSourceNativeAdAdapter.a(payload as IronSourceNativeAdAdapter, subject as JSONObject, listener, adUnitId)
                return
            }
        }
    }
}
