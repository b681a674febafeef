/*
 * Spaces a two-column grid of 120 dp cells so the horizontal gaps are equal, with a full gap above
 * the first row and below the last position.
 */
package app.folder.background

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FolderItemSpacingDecoration(val items: ArrayList<*>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, recyclerView, state)
        val itemWidth = (120 * Resources.getSystem().displayMetrics.density).toInt()
        val measuredWidth = recyclerView.measuredWidth
        val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
        val gap = (measuredWidth - (itemWidth * 2)) / 3
        // Example: at density 2 and a width of 1080 px, cells are 240 px and the gap is 200;
        // position 0 gets left 200, and position 1 gets 200 − (540 − 240 − 200) = 100 inside its
        // half.
        rect.left = gap - ((measuredWidth / 2 - itemWidth - gap) * (childAdapterPosition % 2))
        if (childAdapterPosition < 2) {
            rect.top = gap
        } else {
            rect.top = gap / 2
        }
        if (childAdapterPosition > items.size - 2) {
            rect.bottom = gap
        } else {
            rect.bottom = gap / 2
        }
    }
}
