/*
 * Connects a WallpaperDetailHeadBehavior to a RecyclerView's scroll events. The inherited listener
 * resizes and fades the header, and each event is then passed on to the scroll listener that a
 * CustomRecyclerView already held.
 */
package app.store

import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.CustomRecyclerView
import com.welrovan.theme.store.view.WallpaperDetailHeadBehavior

class ScrollForwarder(
    val headBehavior: WallpaperDetailHeadBehavior,
    recyclerView: RecyclerView
) : HeadScrollListener() {
    val recyclerView: RecyclerView
    var delegate: RecyclerView.OnScrollListener? = null

    init {
        // Only a CustomRecyclerView supplies a delegate; for any other view, delegate stays null
        // and events go no further.
        if (recyclerView !is CustomRecyclerView) {
            this.recyclerView = recyclerView
        } else {
            delegate = recyclerView.scrollListener
            this.recyclerView = recyclerView as RecyclerView
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (delegate != null) {
            delegate!!.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // super runs first, so the header updates before the delegate sees the scroll; an early
        // return inside super does not stop the delegate call.
        super.onScrolled(recyclerView, dx, dy)
        if (delegate != null) {
            delegate!!.onScrolled(recyclerView, dx, dy)
        }
    }
}
