/*
 * Tracks the theme feed's vertical scroll offset as a running sum of scroll deltas, and shows its
 * header only while that sum is exactly zero.
 */
package app.store

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.ThemeFeedView

class FeedScrollListener(val feedView: ThemeFeedView) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        feedView.scrolledY += dy
        feedView.headerView.setVisibility(if (feedView.scrolledY == 0) View.VISIBLE else View.GONE)
    }
}
