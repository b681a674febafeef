/*
 * Toggles a wallpaper item's favorite flag when its card is clicked, keeping the icon, the
 * favorite list and state kept through CacheDirs, and the shown like count in step.
 */
package app.store

import android.view.View
import com.welrovan.theme.R
import com.welrovan.theme.store.view.WallpaperFeedView
import app.binding.WallpaperFeedItemViewBinding as WallpaperItemBinding
import model.WallpaperItem2
import util.CacheDirs

class FavoriteToggleListener2(
    val bean: WallpaperItem2,
    val binding: WallpaperItemBinding,
    val feedView: WallpaperFeedView
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val item = bean!!
        val iBinding = binding!!
        val feed = feedView!!
        // The item's own isFavorite flag, not stored state, picks the branch.
        if (item.isFavorite) {
            iBinding.ivFavorite.setImageResource(R.drawable.ic_favorites)
            CacheDirs.removeFavorite(feed.context, item)
            CacheDirs.setFavoriteState(
                feed.context,
                item.name,
                false
            )
            item.likeCount = item.likeCount - 1
        } else {
            iBinding.ivFavorite.setImageResource(R.drawable.ic_favorite_new)
            CacheDirs.addFavorite(feed.context, item)
            CacheDirs.setFavoriteState(feed.context, item.name, true)
            item.likeCount = item.likeCount + 1
        }

        // xor true flips the flag after both branches, so it must stay after the branch that read
        // it.
        item.isFavorite = item.isFavorite xor true
        // The count goes into tvName; example: likeCount 7 on an unfavorite click shows 6.
        iBinding.tvName.setText(item.likeCount.toString())
    }
}
