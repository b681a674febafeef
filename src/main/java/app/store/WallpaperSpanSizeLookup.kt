package app.store

import androidx.recyclerview.widget.GridLayoutManager
import com.welrovan.theme.store.view.WallpaperFeedView

/** The "more" cell after the wallpapers spans both columns; each wallpaper takes one. */
class WallpaperSpanSizeLookup(val feedView: WallpaperFeedView) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = if (position == feedView.wallpapers.size) 2 else 1
}
