/*
 * Gives the theme cards in the two-column feed grid their gutters, and leaves the trailing more
 * item without offsets.
 */
package app.store

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.ThemeFeedView

class GridSpacingDecoration(val feedView: ThemeFeedView) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != feedView.themes.size) {
            val spacing: Int = feedView.itemSpacing
            val halfSpace: Int = spacing / 2
            // Even positions form the left column: full spacing on the outer left, half toward the
            // center. Example: spacing 16 gives left 16, right 8 and bottom 8, with top 8 unless
            // the card is among the first firstRowCount positions.
            if (position % 2 == 0) {
                rect[spacing, if (position >= feedView.firstRowCount) halfSpace else 0, halfSpace] = halfSpace
            } else {
                rect[halfSpace, if (position >= feedView.firstRowCount) halfSpace else 0, spacing] = halfSpace
            }
        }
    }
}
