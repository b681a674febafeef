package app.store

import androidx.recyclerview.widget.GridLayoutManager
import com.welrovan.theme.store.view.ThemeFeedView

/** The "more" cell after the themes spans both columns; each theme takes one. */
class FireWormParticle(val feed: ThemeFeedView) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = if (position == feed.themes.size) 2 else 1
}
