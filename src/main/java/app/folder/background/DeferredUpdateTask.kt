/*
 * Runnable that does one of two deferred updates, chosen by kind, and casts its four constructor
 * values differently in each branch. Kind 0 swaps the contents of a list, hides a view and
 * refreshes a RecyclerView. Any other kind crops a bitmap and hands the piece to a callback.
 */
package app.folder.background

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.preview.BitmapCallback
import app.bitmap.BitmapDispatcher
import app.bitmap.CropHandler
import com.android.billingclient.api.s_2
import com.android.wallpaper.module.f

class DeferredUpdateTask(
    val primary: Any,
    val secondary: Any,
    val tertiary: Any,
    val quaternary: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val target = primary as ArrayList<Any>
                val chunk = secondary as ArrayList<Any>
                // The list is refilled in place, so an adapter holding this same list instance
                // sees the new items at the next notify.
                target.clear()
                target.addAll(chunk)
                (tertiary as View).visibility = View.GONE
                val adapter = (quaternary as RecyclerView).adapter
                adapter?.notifyDataSetChanged()
                return
            }
            else -> {
                val wallpaper = (primary as s_2).b as f
                val renderer = wallpaper.a as CropHandler
                val rgn = quaternary as Rect
                val left = rgn.left
                val top = rgn.top
                val width = rgn.width()
                val height = rgn.height()
                val src = tertiary as Bitmap
                // Example: a Rect of (10, 20, 110, 70) yields a 100×50 copy starting at x 10, y
                // 20; the rect must lie inside the source bitmap.
                val cropped = Bitmap.createBitmap(src, left, top, width, height)
                BitmapDispatcher.deliver(secondary as BitmapCallback, cropped)
                return
            }
        }
    }
}
