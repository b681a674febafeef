package app.store

import android.view.View
import com.welrovan.theme.store.view.WallpaperFeedView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs when loading ends, whatever the throwable.
 */
internal class FeedErrorHandler(private val feedView: WallpaperFeedView) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // Refresh the feed on the main thread once loading has ended
        feedView.launch(Dispatchers.Main) {
            feedView.binding.contentView.visibility = View.GONE
            feedView.adapter.notifyDataSetChanged()
        }
    }

}
