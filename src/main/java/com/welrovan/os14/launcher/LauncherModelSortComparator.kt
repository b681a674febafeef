/*
 * Chooses one of three orderings by mode. Every mode other than 0 compares folder titles, trimmed
 * and ranked with the default-locale Collator.
 */
package com.welrovan.os14.launcher

import java.text.Collator
import java.util.Comparator

internal class LauncherModelSortComparator internal constructor(private val mode: Int) : Comparator<Any> {

    /**
     * Mode 0 orders items by install time, newest first; the other modes order folders by title.
     */
    override fun compare(a: Any, b: Any): Int {
        when (mode) {
            0 -> {
                val app1 = a as ItemInfo
                val app2 = b as ItemInfo
                val newerTheApp1 = app1.firstInstallTime
                val newerTheApp2 = app2.firstInstallTime
                // Example: install times 200 and 100 give -1, so the later-installed item sorts
                // first.
                return when {
                    newerTheApp1 < newerTheApp2 -> 1
                    newerTheApp1 > newerTheApp2 -> -1
                    else -> 0
                }
            }
            1 -> {
                val aFolder = a as FolderInfo
                val bFolder = b as FolderInfo
                // A new Collator is fetched on every comparison.
                val collator = Collator.getInstance()
                return collator.compare(aFolder.title.toString().trim { it <= ' ' }, bFolder.title.toString().trim { it <= ' ' })
            }
            else -> {
                // Any mode other than 0 and 1 expects Map.Entry items whose values are FolderInfo.
                val aFolder = (a as Map.Entry<*, *>).value as FolderInfo
                val bFolder = (b as Map.Entry<*, *>).value as FolderInfo
                val collator = Collator.getInstance()
                return collator.compare(aFolder.title.toString().trim { it <= ' ' }, bFolder.title.toString().trim { it <= ' ' })
            }
        }
    }
}
