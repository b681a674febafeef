/*
 * Binds a ThemeFeedView's theme list into a two-column grid: one card per theme followed by a
 * single trailing more button. The adapter owns the GridLayoutManager and a GridSpacingDecoration
 * for the feed, and installs a span size lookup on the manager when it is built. Each card shows a
 * preview loaded through Glide, a new badge, a like count reconciled with the stored count, and
 * the liked icon. Its favorite area gets a FavoriteClickListener of kind 0 and the card itself a
 * ThemeItemClickHandler.
 */
package app.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickHandler
import com.welrovan.theme.R
import com.welrovan.theme.ThemeStoreUtils
import com.welrovan.theme.store.view.ThemeFeedView
import app.binding.ThemeLatestViewItemBinding
import app.binding.ThemeMoreItemBinding
import imageload.RoundImageOption
import itemclick.ThemeItemClickHandler
import model.ThemeItem

class FeedAdapter(val feed: ThemeFeedView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type of the trailing more item; theme cards use 0.
     */
    val moreViewType = 1
    val layoutManager: GridLayoutManager = GridLayoutManager(feed.context, 2)
    val spacing: GridSpacingDecoration

    override fun getItemCount(): Int {
        // The more item is added only when there are themes; example: 6 themes give 7 positions,
        // and an empty list shows nothing, not even the more button.
        return if (feed.themes.size == 0) 0 else feed.themes.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The position just past the last theme, the extra slot counted in getItemCount, is the
        // more item.
        return if (position == feed.themes.size) {
            moreViewType
        } else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both view types are held in WallpaperFeedViewHolder, and the binding is cast by view
        // type below.
        val viewHolder = holder as WallpaperFeedViewHolder
        val viewType = getItemViewType(position)
        val binding = viewHolder.binding
        val feedView: ThemeFeedView = feed
        if (viewType != 0) {
            val moreItemViewBinding = binding as ThemeMoreItemBinding
            val moreTheme = ClickHandler(feedView, 15)
            moreItemViewBinding.buttonMore.setOnClickListener(moreTheme)
        } else {
            val latestItemViewBinding = binding as ThemeLatestViewItemBinding
            val layoutParams = viewHolder.itemView.layoutParams
            val item: ThemeItem = feed.themes.get(position) as ThemeItem
            // A null preview URL skips the load, so a recycled holder may still show the image
            // bound to it earlier.
            if (item.previewUrl != null) {
                com.bumptech.glide.Glide.with(feed.context)
                    .load(item.previewUrl)
                    .listener(RoundImageOption(latestItemViewBinding.preview))
                    .into(latestItemViewBinding.preview)
            }
            latestItemViewBinding.newBadge.setVisibility(if (item.isNew) View.VISIBLE else View.GONE)
            var downloadsCount: Int = ThemeStoreUtils.getLikeNum(
                feed.context,
                item.likeCount,
                item.name
            )
            // The stored count is kept only when it equals item.likeCount or exceeds it by one;
            // any other gap resets the store to item.likeCount. Example: likeCount 10 with stored
            // 11 shows 11, while stored 14 is overwritten and 10 is shown.
            if (downloadsCount - item.likeCount != 0 && downloadsCount - item.likeCount != 1) {
                ThemeStoreUtils.saveLikeCount(
                    feed.context,
                    item.likeCount,
                    item.name
                )
                downloadsCount = item.likeCount
            }
            latestItemViewBinding.favoriteCount.setText(downloadsCount.toString())
            val isFav: Boolean = ThemeStoreUtils.isLiked(
                feedView.context,
                item.name
            )
            // The icon's selected state and its drawable are both set from the stored liked state.
            latestItemViewBinding.favoriteIcon.setSelected(isFav)
            if (ThemeStoreUtils.isLiked(feedView.context, item.name)) {
                latestItemViewBinding.favoriteIcon.setImageResource(R.drawable.ic_favorite_new)
            } else {
                latestItemViewBinding.favoriteIcon.setImageResource(R.drawable.ic_favorites)
            }

            latestItemViewBinding.themeName.setText(item.name)
            // A new listener on each bind captures this position's item and binding, so a recycled
            // view acts on the item it now shows.
            val favoriteClickListener = FavoriteClickListener(feedView, item, latestItemViewBinding, 0)
            latestItemViewBinding.favoriteLayout.setOnClickListener(favoriteClickListener)
            latestItemViewBinding.getRoot().setOnClickListener(ThemeItemClickHandler(1, feedView, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: WallpaperFeedViewHolder
        val feedView: ThemeFeedView = feed
        // Any view type other than 0 inflates the more layout.
        if (viewType == 0) {
            val binding: ThemeLatestViewItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(feedView.context),
                R.layout.theme_latest_view_item,
                parent,
                false
            )
            viewHolder = WallpaperFeedViewHolder(binding)
        } else {
            val binding: ThemeMoreItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(feedView.context),
                    R.layout.theme_more_item,
                    parent,
                    false
                )
            viewHolder = WallpaperFeedViewHolder(binding)
        }
        return viewHolder
    }

    /**
     * Runs after the property initializers above, so layoutManager already exists when its span
     * size lookup is set.
     */
    init {
        spacing = GridSpacingDecoration(feed)
        layoutManager.setSpanSizeLookup(FireWormParticle(feed))
    }
}
