package app.store

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.WallpaperFeedView

/** Spaces the two-column wallpaper grid: 8dp at the outer edges, half that between cells. */
class WallpaperFeedHelper(val feedView: WallpaperFeedView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == feedView.wallpapers.size) {
            return
        }
        val margin = (8 * feedView.resources.displayMetrics.density).toInt()
        val half = margin / 2
        val top = if (position < 2) 0 else half
        if (position % 2 == 0) rect.set(margin, top, half, half) else rect.set(half, top, margin, half)
    }
}
