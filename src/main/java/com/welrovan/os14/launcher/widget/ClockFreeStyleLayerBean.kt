/*
 * Describes one layer of a free-style clock widget: a type, an optional position and optional
 * views.
 */
package com.welrovan.os14.launcher.widget

import androidx.annotation.Keep
import com.lib.widgetbox.clockcalenderwidget.data.ViewInfo
import com.lib.widgetbox.clockcalenderwidget.data.ViewPosition

@Keep
class ClockFreeStyleLayerBean {
    var type:String = ""
    var position:ViewPosition? = null
    var views:ArrayList<ViewInfo>? = null

    /**
     * A missing position prints null for all four values instead of throwing.
     */
    override fun toString(): String {
        return "width=${position?.width} height=${position?.height} x=${position?.x} y=${position?.y}"
    }
}
