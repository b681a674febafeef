/*
 * Shows feedView.wallpapers as a two-column grid of WallpaperItem2 cards followed by one more
 * cell, which exists only when the list is non-empty. A bind loads the preview with Glide and
 * shows the like count and any loading-error container. It reloads the favorite flag from
 * CacheDirs into the item and picks the icon from it. Favorite taps go to FavoriteToggleListener2,
 * preview taps to WallpaperClickListener, and the more button to an ActionClickListener.
 * WallpaperSpanSizeLookup and WallpaperFeedHelper set spans and spacing.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeMoreItemBinding
import app.binding.WallpaperFeedItemViewBinding
import app.image.PreviewLoadListener
import model.WallpaperItem2
import app.ui.WallpaperClickListener
import util.CacheDirs
import com.welrovan.theme.store.view.WallpaperFeedView
import com.weather.widget.ActionClickListener
import com.welrovan.theme.R

class WallpaperFeedAdapter(val feedView: WallpaperFeedView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val viewTypeMore = 1

    val layoutManager = GridLayoutManager(feedView.context, 2)

    val itemDecoration = WallpaperFeedHelper(feedView)

    init {
        layoutManager.spanSizeLookup = WallpaperSpanSizeLookup(feedView)
    }

    override fun getItemCount(): Int {
        val dataList = feedView.wallpapers
        // The size is read while holding the list's own lock; an empty list gives 0 and n
        // wallpapers give n + 1.
        synchronized(dataList) {
            return if (dataList.isEmpty()) 0 else dataList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (position == feedView.wallpapers.size) viewTypeMore else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val wallpaperFeedViewHolder = holder as WallpaperFeedViewHolder
        // Branches on the holder's own view type rather than recomputing it from the position.
        if (wallpaperFeedViewHolder.itemViewType == 0) {
            val context = feedView.context
            // Without a context the bind returns early, so a recycled holder keeps whatever it
            // showed before.
            if (context == null) {
                return
            }
            // Each wallpaper entry must be a WallpaperItem2, or this cast throws.
            val item = feedView.wallpapers[i] as WallpaperItem2
            val wBinding = wallpaperFeedViewHolder.binding as WallpaperFeedItemViewBinding
            wBinding.tvName.text = item.likeCount.toString()
            // 0 is View.VISIBLE and 8 is View.GONE, so the error container takes no space unless
            // showLoadingError is set.
            wBinding.loadingErrorContainer.visibility = if (item.showLoadingError) 0 else 8
            val ivPreview = wBinding.ivPreview
            // An empty URL skips Glide entirely, leaving the image view as it was.
            if (item.imageUrl.isNotEmpty()) {
                val request = com.bumptech.glide.Glide.with(context).load(item.imageUrl).listener(PreviewLoadListener(ivPreview))
                ArrayList<Any>()
                request.into(ivPreview)
            }
            wBinding.ivPreview.setOnClickListener(WallpaperClickListener(feedView, item, 1))
            // The cached favorite state overwrites item.isFavorite on every bind, so the icon
            // below follows CacheDirs rather than the item's earlier value.
            item.isFavorite = CacheDirs.isFavorite(context, item.name)
            val z2 = item.isFavorite
            wBinding.ivFavorite.setImageResource(if (z2) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_normal)
            wBinding.ivFavorite.setOnClickListener(
                FavoriteToggleListener2(
                    item,
                    wBinding,
                    feedView
                )
            )

        } else {

            val binding = wallpaperFeedViewHolder.binding as ThemeMoreItemBinding

            binding.buttonMore.setOnClickListener(
                ActionClickListener(
                    feedView,
                    14
                )
            )
        }
    }

    /**
     * View type 0 inflates the wallpaper card; any other type inflates the more layout, and a null
     * binding throws on !!.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = feedView.context
        return if (viewType == 0) {
            WallpaperFeedViewHolder(
                DataBindingUtil.inflate<WallpaperFeedItemViewBinding>(
                    LayoutInflater.from(context),
                    R.layout.wallpaper_feed_item_view,
                    parent,
                    false
                )!!
            )
        } else {
            WallpaperFeedViewHolder(
                DataBindingUtil.inflate<ThemeMoreItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.theme_more_item,
                    parent,
                    false
                )!!
            )
        }
    }

}
