/*
 * Sets per-item offsets in the picker grid from the adapter's spanMode. Mode 1 gets only a left
 * inset. Modes 2, 4 and 8 get an even horizontal gap plus 8dp above and below.
 */
package app.frame

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Spaces the grid items according to the adapter's span mode
class GridSpacingDecoration(val adapter: FramePickerAdapter) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val width = view.layoutParams.width
        val measuredWidth = parent.measuredWidth
        // Width left over when spanCount cells share the parent, split into spanCount + 1 gaps;
        // 1080 px with 3 columns of 291 gives (1080 - 873) / 4 = 51.
        val i = (measuredWidth - spanCount * width) / (spanCount + 1)
        when (adapter.spanMode) {
            1 -> {
                outRect.left =
                    ((if (childAdapterPosition == 0) 16f else 8f) * Resources.getSystem().displayMetrics.density)
                        .toInt()
            }
            2, 4, 8 -> {
                val i2 = childAdapterPosition % spanCount
                // Moves each column from its span start to its even-gap spot; with those numbers
                // column 1 gets 291 + 102 - 360 = 33.
                outRect.left = (width * i2) + (i * (i2 + 1)) - (measuredWidth / spanCount * i2)
                outRect.right = 0
                outRect.top = (8 * Resources.getSystem().displayMetrics.density).toInt()
                outRect.bottom = outRect.top
            }
        }
    }
}
