/*
 * Holds one free-style clock widget entry: version, names, preview and download addresses, font,
 * layers and a default 2 by 2 span.
 */
package com.welrovan.os14.launcher.widget

import androidx.annotation.Keep

@Keep
class ClockFreeStyleBean {
    var version = sLastVersion
    var name = ""
    var preview_name = ""
    var preivewUrl = ""
    var download_url = ""
    var layer:Array<ClockFreeStyleLayerBean> = arrayOf()
    var span_x = 2
    var span_y = 2
    var font = ""
    companion object {
        const val sLastVersion = 1
    }
}
