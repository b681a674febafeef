/*
 * Sets spacing around the live-wallpaper grid cells: a full margin on the outer side edge, half
 * margins on inner edges and bottoms, no top margin in the first row, and no offsets at all for
 * the trailing more cell.
 */
package app.store

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.LiveWallpaperFeedView

internal class WallpaperItemDecoration(private val feedView: LiveWallpaperFeedView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, recyclerView, state)
        val adapterPosition = recyclerView.getChildAdapterPosition(view)
        // The trailing "more" item gets no offsets
        if (adapterPosition == feedView.wallpapers.size) {
            return
        }
        val itemDecorationMargin = feedView.itemMargin
        val halfMargin = itemDecorationMargin / 2
        // Even positions take the full margin on the left and odd ones on the right; with
        // itemMargin 20 and spanCount 2, position 0 gets (20, 0, 10, 10) and position 3 gets (10,
        // 10, 20, 10).
        if (adapterPosition % 2 == 0) {
            rect.set(
                itemDecorationMargin,
                if (adapterPosition < feedView.spanCount) 0 else halfMargin,
                halfMargin,
                halfMargin
            )
        } else {
            rect.set(
                halfMargin,
                if (adapterPosition < feedView.spanCount) 0 else halfMargin,
                itemDecorationMargin,
                halfMargin
            )
        }
    }
}
