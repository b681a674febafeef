package app.ui2

import android.graphics.drawable.Drawable

/**
 * One entry of the shape grid: its title and either a drawable or an icon resource; shapeName is
 * the stored name of a built-in shape, customShape the user's shape behind a custom entry.
 */
class MediaControlPanel(val title: String, var drawable: Drawable?, val iconRes: Int, val shapeName: String) {
    var customShape: SavedShape? = null

    constructor(title: String, drawable: Drawable?) : this(title, drawable, 0, "")

    constructor(title: String, iconRes: Int, shapeName: String) : this(title, null, iconRes, shapeName)
}
