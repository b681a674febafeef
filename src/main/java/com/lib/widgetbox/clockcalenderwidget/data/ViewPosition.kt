package com.lib.widgetbox.clockcalenderwidget.data

import androidx.annotation.Keep

/** Where a widget layer or view sits, as fractions of the widget: bias x/y, width/height (0 = own size). */
@Keep
class ViewPosition {
    var x = 0f
    var y = 0f
    var width = 0f
    var height = 0f
    var dim_ratio: String? = null
}
