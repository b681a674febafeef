package app.bitmap

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import app.preview.BitmapCallback

/** Hands a bitmap made on a worker thread to its callback on the main thread. */
object BitmapDispatcher {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun deliver(callback: BitmapCallback, bitmap: Bitmap) {
        mainHandler.post { callback.onBitmapLoaded(bitmap) }
    }
}
