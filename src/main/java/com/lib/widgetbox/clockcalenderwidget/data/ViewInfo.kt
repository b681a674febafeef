package com.lib.widgetbox.clockcalenderwidget.data

import androidx.annotation.Keep

/** One view of a widget layer config: which view, its text, font, colour, size and background. */
@Keep
class ViewInfo {
    var view_id = ""
    var view_type = ""
    var text = ""
    var text_font = ""
    var text_color = ""
    var text_size = 0f
    var bg = ""
    var position: ViewPosition? = null
}
