package com.welrovan.os14.launcher.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the two 150 dp columns of the widget style list evenly; the last row gets the full bottom margin. */
class ComposeWidgetBottomDialogFragmentDecoration(private val list: ArrayList<Any>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemSize = (150 * Resources.getSystem().displayMetrics.density).toInt()
        val measuredWidth = parent.measuredWidth
        val position = parent.getChildAdapterPosition(view)
        val space = (measuredWidth - itemSize * 2) / 3
        outRect.left = space - (measuredWidth / 2 - itemSize - space) * (position % 2)
        outRect.top = if (position < 2) space else space / 2
        outRect.bottom = if (position < list.size - 2) space / 2 else space
    }
}
