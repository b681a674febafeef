/*
 * Spaces the items of a horizontal list: the first and last items get the wider edge margin on
 * their outer side and the item margin inside, and every other item gets the item margin on both
 * sides. Sides are mirrored in right-to-left layout.
 */
package app.store

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.R
import util.ThemeSettings

class HorizontalSpacingDecoration : RecyclerView.ItemDecoration() {
    val addEndSpacing: Boolean
    var edgeSpacing = 0
    var itemSpacing = 0

    init {
        addEndSpacing = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter the last position is unknown, so the rect is left as passed.
        val adapter = parent.adapter ?: return

        val position = parent.getChildAdapterPosition(view)
        // Dimensions are read again on every call and overwrite the fields.
        edgeSpacing = parent.resources.getDimension(R.dimen.wallpaper_tab_list_item_margin_horizontal).toInt()
        itemSpacing = parent.resources.getDimension(R.dimen.wallpaper_tab_list_item_margin).toInt()

        // Mirroring needs both the ThemeSettings flag and a view direction other than LTR.
        val isRtl = ThemeSettings.supportsRtl && parent.layoutDirection != View.LAYOUT_DIRECTION_LTR
        // A single-item list matches position 0 first, so its end side gets only the item margin.
        if (position == 0) {
            outRect.left = if (isRtl) itemSpacing else edgeSpacing
            outRect.right = if (isRtl) edgeSpacing else itemSpacing
        }
        else if (addEndSpacing && position == adapter.getItemCount() - 1) {
            outRect.right = if (isRtl) itemSpacing else edgeSpacing
            outRect.left = if (isRtl) edgeSpacing else itemSpacing
        } else {
            outRect.left = itemSpacing
            outRect.right = itemSpacing
        }
    }
}
