package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.store.ScrollForwarder

/**
 * The head of the wallpaper detail page: widens and fades in (through ScrollForwarder) as the list
 * below it scrolls.
 */
class WallpaperDetailHeadBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    var headView: View? = null
    var headLayoutParams: ViewGroup.LayoutParams? = null
    var headHeight = 0
    var fullWidth = 0
    var sideMargin = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency !is RecyclerView) return false
        if (headView == null) {
            headView = child
            headLayoutParams = child.layoutParams
            dependency.addOnScrollListener(ScrollForwarder(this, dependency))
        }
        return true
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Measured once, before scrolling first changes the head's width.
        if (fullWidth == 0) {
            headHeight = child.measuredHeight
            fullWidth = parent.width
            sideMargin = (parent.width - child.measuredWidth) / 2
        }
        return false
    }
}
