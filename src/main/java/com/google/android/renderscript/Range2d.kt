/*
 * Holds start and end bounds on X and Y; the empty constructor zeroes all four.
 */
package com.google.android.renderscript

data class Range2d(
    val startX: Int,
    val endX: Int,
    val startY: Int,
    val endY: Int,
) {
    constructor() : this(
        0,
        0,
        0,
        0,
    )
}
