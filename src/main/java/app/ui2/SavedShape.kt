package app.ui2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/** A shape preview: its source bitmap, pixel size, background style and the drawable shown. */
class SavedShape(var bitmap: Bitmap?) {
    var size = 0
    var style = 0
    var drawable: Drawable? = null
}
