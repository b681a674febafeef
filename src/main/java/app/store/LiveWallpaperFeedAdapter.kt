/*
 * Shows feedView.wallpapers in a two-column grid followed by one trailing "more" cell. That cell
 * is added only when the list is non-empty. Each wallpaper cell loads its thumbnail with Glide and
 * shows the name, a like count and a badge. Taps on the favorite icon go to FavoriteToggleListener
 * and taps on the image go to ClickDispatcher. The more cell's button gets an ActionClickListener.
 * Span sizes and spacing come from LiveWallpaperSpanSizeLookup and WallpaperItemDecoration, which
 * read the same feed view.
 */
package app.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeLatestViewItemBinding
import app.binding.ThemeMoreItemBinding
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.welrovan.theme.R
import device.DeviceSettingsUtil
import app.tasks.ClickDispatcher
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.tortadex.wallpaper.WallpaperItem
import com.weather.widget.ActionClickListener

class LiveWallpaperFeedAdapter(val feedView: LiveWallpaperFeedView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The trailing more cell uses view type 1; every wallpaper cell uses 0.
     */
    val viewTypeMore = 1

    val layoutManager = GridLayoutManager(feedView.context, 2)

    internal val itemDecoration = WallpaperItemDecoration(feedView)

    init {
        // The lookup decides how many of the 2 spans each position takes.
        layoutManager.spanSizeLookup = LiveWallpaperSpanSizeLookup(feedView)
    }

    /**
     * Six wallpapers give 7 items, the last being the more cell; an empty list gives 0, so no more
     * button appears.
     */
    override fun getItemCount(): Int = if (feedView.wallpapers.isEmpty()) 0 else feedView.wallpapers.size + 1

    /**
     * Only the position one past the last wallpaper, equal to the list size, is the more cell.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == feedView.wallpapers.size) viewTypeMore else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Every holder comes from onCreateViewHolder below, which only builds
        // WallpaperFeedViewHolder.
        val liveWallpaperViewHolder = holder as WallpaperFeedViewHolder
        if (getItemViewType(i) == 0) {
            val binding = liveWallpaperViewHolder.binding as ThemeLatestViewItemBinding
            liveWallpaperViewHolder.itemView.layoutParams
            // Each entry in wallpapers must be a WallpaperItem, or this cast throws.
            val item = feedView.wallpapers[i] as WallpaperItem
            val request = com.bumptech.glide.Glide.with(feedView.context).asBitmap().centerCrop().load(item.thumbUrl)
                .transition(BitmapTransitionOptions.withCrossFade()).apply(feedView.requestOptions)
            val imageView = binding.preview
            request.into(imageView)

            val isFavorite = com.bumptech.glide.f.q(feedView.context, item.name)
            // A favorited item shows one more than its stored count, e.g. 41 becomes 42.
            val count = if (isFavorite) item.likeCount + 1 else item.likeCount

            val textLabel = item.name
            val nameView = binding.themeName
            nameView.text = textLabel

            val textCount = "" + count
            binding.favoriteCount.text = textCount

            // INVISIBLE hides the badge but keeps its space, and applies only when
            // DeviceSettingsUtil.enabled is set and the item is not free.
            val visibility = if (DeviceSettingsUtil.enabled && !item.isFree) View.INVISIBLE else View.VISIBLE
            binding.newBadge.visibility = visibility

            binding.favoriteLayout.visibility = View.VISIBLE

            // A new listener is attached on each bind and captures this bind's position i for its
            // change notice.
            binding.favoriteIcon.setOnClickListener(
                FavoriteToggleListener(
                    feedView,
                    item,
                    binding,
                    this,
                    i
                )
            )
            imageView.setOnClickListener(ClickDispatcher(6, feedView, item))
        } else {
            val binding = liveWallpaperViewHolder.binding as ThemeMoreItemBinding

            binding.buttonMore.setOnClickListener(
                ActionClickListener(
                    feedView,
                    13
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = feedView.context
        // View type 0 inflates the wallpaper card; any other type inflates the more layout, and a
        // null binding throws on !!.
        return if (viewType == 0) {
            WallpaperFeedViewHolder(
                DataBindingUtil.inflate<ThemeLatestViewItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.theme_latest_view_item,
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
