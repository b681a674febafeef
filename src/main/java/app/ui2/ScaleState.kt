package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.graphics.IconShape

/**
 * Icon style state the shape picker edits: icon size factor, shape, background style and the
 * user's own shapes. flags[0] is the apply-to-all flag.
 */
open class ScaleState {
    var sizeFactor = 1f
    var iconShape: IconShape? = null
    var customShapes: ArrayList<SavedShape>? = ArrayList()
    var selectedIndex = 0
    var isPreset = false
    var styleColor = 0
    val flags = BooleanArray(1)

    /**
     * Draws icon on a square of size pixels filled with the background color style, shrunk by
     * sizeFactor when it is below 1.
     */
    fun createDrawable(context: Context?, icon: Drawable, size: Int, style: Int): Drawable {
        val side = if (size > 0) size else icon.intrinsicWidth.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(style)
        val inset = (side * (1f - sizeFactor.coerceAtMost(1f)) / 2f).toInt()
        icon.setBounds(inset, inset, side - inset, side - inset)
        icon.draw(canvas)
        return BitmapDrawable(context?.resources, bitmap)
    }
}
