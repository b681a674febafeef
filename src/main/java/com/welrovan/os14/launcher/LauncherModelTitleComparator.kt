/*
 * Sorts apps by title with the given Collator and breaks ties by component name.
 */
package com.welrovan.os14.launcher

import com.welrovan.os14.launcher.util.WordLocaleUtils
import java.text.Collator
import java.util.Comparator

/**
 * Compare two apps by their titles
 */
internal class LauncherModelTitleComparator internal constructor(private val collator: Collator) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        val a1 = a as ItemInfo
        val b1 = b as ItemInfo
        var aa = if (a1.title == null) "" else a1.title.toString().trim { it <= ' ' }
        if (aa.length == 0) {
            aa = ""
        } else {
            // A title whose first character is not an ASCII letter is replaced in full by what
            // getFirstLetter returns for it. For example, "Mail" is compared as it is, while
            // "1Pass" is replaced. Null and blank titles compare as the empty string.
            if (!aa.substring(0, 1).matches("[a-zA-Z]+".toRegex())) {
                aa = WordLocaleUtils.getIntance().getFirstLetter(aa)
            }
        }
        var bb = if (b1.title == null) "" else b1.title.toString().trim { it <= ' ' }
        if (bb.length == 0) {
            bb = ""
        } else {

            if (!bb.substring(0, 1).matches("[a-zA-Z]+".toRegex())) {
                bb = WordLocaleUtils.getIntance().getFirstLetter(bb)

            }
        }

        val result: Int = collator.compare(aa, bb)
        // Comparing componentName on ties keeps distinct apps with the same sort key from
        // comparing equal.
        return if (result == 0) a1.componentName.compareTo(b1.componentName) else result

    }
}
