/*
 * Mutable holder of eight String fields defaulting to empty and one Int colour field with a
 * nonzero default.
 */
package com.nordelor.launcher.folder

import androidx.annotation.Keep

@Keep
class FolderExpandBgBean {
    var name: String = ""
    var previewUrl: String = ""
    var preview1: String = ""
    var preview2: String = ""
    var bg_color: Int = 0xFFFCCB00.toInt()
    var lt: String = ""
    var lb: String = ""
    var rt: String = ""
    var rb: String = ""
}
