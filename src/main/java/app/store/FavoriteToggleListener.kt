/*
 * Handles a tap on a live-wallpaper card's favorite icon. The new state is the opposite of what
 * f.q reports for the item's name. It refreshes the count text, hands the change to
 * PreviewActivity, asks the adapter to rebind the row, and swaps the icon. It then runs the g
 * helpers that apply to favoriting or to unfavoriting.
 */
package app.store

import android.view.View
import app.binding.ThemeLatestViewItemBinding
import com.tortadex.preview.PreviewActivity
import com.welrovan.theme.R
import com.tortadex.wallpaper.WallpaperItem
import com.welrovan.theme.store.view.LiveWallpaperFeedView

class FavoriteToggleListener(
    private val feedView: LiveWallpaperFeedView,
    private val item: WallpaperItem,
    private val binding: ThemeLatestViewItemBinding,
    private val adapter: LiveWallpaperFeedAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val newFavorite = !com.bumptech.glide.f.q(feedView.context, item.name)
        com.bumptech.glide.f.f0(feedView.context, item.name, newFavorite)

        // Uses the same rule as the adapter's bind so the text stays the same after the rebind,
        // e.g. likeCount 41 shows "42" once favorited and "41" once removed.
        val count = if (newFavorite) item.likeCount + 1 else item.likeCount
        binding.favoriteCount.text = "" + count

        // The stored likeCount itself is passed unchanged; the extra one for a favorite exists
        // only in the displayed text.
        com.bumptech.glide.f.h0(feedView.context, item.likeCount, item.name)
        PreviewActivity.updateFavorite(feedView.context, item, newFavorite)
        // position was captured when the row was bound, so the change notice goes to that adapter
        // position.
        adapter.notifyItemChanged(position)

        if (newFavorite) {
            binding.favoriteIcon.setImageResource(R.drawable.ic_favorite_selected)
            item.localPath = com.bumptech.glide.g.P(feedView.context, item.name)
            com.bumptech.glide.g.d(feedView.context, item)
        } else {
            binding.favoriteIcon.setImageResource(R.drawable.ic_favorite_normal)
            com.bumptech.glide.g.j0(feedView.context, item)
        }
    }
}
