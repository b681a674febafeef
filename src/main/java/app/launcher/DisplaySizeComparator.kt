/*
 * Compares two displays by the product of width and height from getRealSize, so sorting with it
 * puts the smaller panel first; the helper passed in plays no part in the result.
 */
package app.launcher

import android.graphics.Point
import android.view.Display
import app.display.DisplayHelper

// Orders displays by their real pixel area.
internal class DisplaySizeComparator(private val comparator: DisplayHelper) : (Display?, Display?) -> Int {

    override fun invoke(o1: Display?, o2: Display?): Int {
        // Both arguments must be non-null; a null display throws NullPointerException here or
        // below.
        val d1 = o1!!
        comparator.javaClass
        val s1 = Point()
        d1.getRealSize(s1)
        val x1 = s1.x
        val y1 = s1.y
        val d2 = o2!!
        val s2 = Point()
        d2.getRealSize(s2)
        val x2 = s2.x
        val y2 = s2.y
        // A negative result means the first display is smaller, e.g. 1080x2400 against 1440x3200
        // gives 2592000 - 4608000 = -2016000.
        return x1 * y1 - x2 * y2
    }

}
