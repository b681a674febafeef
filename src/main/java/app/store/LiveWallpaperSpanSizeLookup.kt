package app.store

import androidx.recyclerview.widget.GridLayoutManager
import com.welrovan.theme.store.view.LiveWallpaperFeedView

/** The "more" cell after the live wallpapers spans both columns; each wallpaper takes one. */
class LiveWallpaperSpanSizeLookup(val feedView: LiveWallpaperFeedView) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = if (position == feedView.wallpapers.size) feedView.spanCount else 1
}
