/*
 * Orders items by colorhsb ascending and places non-AppInfo items ahead of apps.
 */
package com.welrovan.os14.launcher

import java.util.Comparator

internal class LauncherModelColorComparator : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        val a1 = a as ItemInfo?
        val b1 = b as ItemInfo?
        if (a1 is AppInfo) {
            if (b1 is AppInfo) {
                val color1: Int = a1.colorhsb
                val color2: Int = b1.colorhsb
                // Example: colorhsb 5 against 9 gives -1, 9 against 5 falls through to 1, and an
                // app compared with a non-app also returns 1.
                if (color1 < color2) {
                    return -1
                } else if (color1 == color2) {
                    return 0
                }
            }
            return 1
        }
        // Reached whenever a is not an AppInfo; two non-apps compare equal.
        return if (b1 is AppInfo) -1 else 0
    }
}
