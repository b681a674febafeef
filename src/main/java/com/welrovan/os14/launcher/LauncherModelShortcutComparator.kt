/*
 * Sorts shortcuts by trimmed title using the given Collator, with untitled shortcuts after titled
 * ones and equal titles ordered by component.
 */
package com.welrovan.os14.launcher

import java.text.Collator
import java.util.Comparator

/**
 * Compare two shortcuts by their titles
 */
internal class LauncherModelShortcutComparator internal constructor(private val collator: Collator) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        val a1 = a as ShortcutInfo
        val b1 = b as ShortcutInfo
        val aTitle = a1.title
        val bTitle = b1.title
        if (aTitle == null) {
            return 1
        }
        if (bTitle == null) {
            return -1
        }
        // The trim predicate strips spaces and every character below the space code point, not
        // only whitespace.
        val aa = aTitle.toString().trim { it <= ' ' }
        val bb = bTitle.toString().trim { it <= ' ' }
        var result: Int = collator.compare(aa, bb)
        if (result == 0) {
            try {
                // If either intent has no component, the exception is swallowed and the result
                // stays 0.
                result = a1.intent.component!!.compareTo(b1.intent.component!!)
            } catch (e: Exception) {
            }
        }
        return result
    }
}
