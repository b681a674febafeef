/*
 * Shows wallpapers as a strip of fixed-size preview cards followed by one extra cell, and handles
 * taps on the cards. Binding looks for a cached file named after the wallpaper and shows it
 * directly; otherwise it loads the preview URL. A tap on a cached card opens the set screen. A tap
 * on an uncached card loads the full image and starts the download, whose callback gets the card.
 * Sizes come from dimension resources read once at construction.
 */
package theme.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.util.Preconditions as Checks
import com.bumptech.glide.Glide
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.WallpaperPreviewItemView
import java.io.File
import theme.callback.PreviewLoadCallback
import app.theme.list.PreviewTargetListener
import theme.download.DownloadManager
import theme.drawable.PlaceholderDrawable
import theme.model.WallpaperItem
import util.CacheDirs

class WallpaperPreviewAdapter(
    val context: Context,
    val wallpapers: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    val previewWidth = context.resources.getDimension(2131167262).toInt()
    val previewHeight = context.resources.getDimension(2131167261).toInt()
    val padding = context.resources.getDimension(2131167263).toInt()
    val cellMargin = context.resources.getDimension(2131167260).toInt()
    /**
     * Gap on each side of a card centred on screen. For example, a 1080 px wide screen with 600 px
     * cards gives 240.
     */
    val centerOffset =
        (context.resources.displayMetrics.widthPixels - previewWidth) / 2f
    val showAddButton = true

    var listener: PreviewClickListener? = null

    /**
     * showAddButton is always true, so 5 wallpapers give 6 items, with position 5 as the extra
     * cell.
     */
    override fun getItemCount(): Int =
        wallpapers.size + if (showAddButton) 1 else 0

    // The position after the last wallpaper is a trailing spacer cell
    override fun getItemViewType(position: Int): Int =
        if (position == wallpapers.size) -1 else super.getItemViewType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val previewHolder = holder as PreviewViewHolder
        // Wallpaper positions report the base adapter's default type 0, which onCreateViewHolder
        // turns into a card.
        val viewType = getItemViewType(position)
        val h = previewHeight
        var layoutParams: ViewGroup.LayoutParams?

        if (viewType == -1) {
            layoutParams = previewHolder.itemView.layoutParams
            // Width is the side gap less the cell margin; with a 240 gap and a 20 margin it is 220
            // px.
            val width = (centerOffset - cellMargin.toFloat()).toInt()
            if (layoutParams == null) {
                layoutParams = RecyclerView.LayoutParams(width, h)
            } else {
                layoutParams.width = width
                layoutParams.height = h
            }
            previewHolder.itemView.layoutParams = layoutParams
        }

        val preview = previewHolder.preview
        // Only holders with a preview view get card sizing and content.
        if (preview != null) {
            layoutParams = previewHolder.itemView.layoutParams
            val w = previewWidth
            layoutParams = if (layoutParams == null) {
                RecyclerView.LayoutParams(w, h)
            } else {
                layoutParams.width = w
                layoutParams.height = h
                layoutParams
            }
            previewHolder.itemView.layoutParams = layoutParams

            if (getItemViewType(position) != -1) {
                val wallpaper = wallpapers[position] as WallpaperItem?
                preview.position = position

                // Skips reloading when a recycled card already holds this same wallpaper. A null
                // entry leaves the card's old content.
                if (wallpaper != null && preview.wallpaper != wallpaper) {
                    preview.wallpaper = wallpaper
                    val dir = File(CacheDirs.dir)
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    // The card counts as downloaded only if <fileName>.jpg exists in
                    // CacheDirs.dir. That flag decides what a tap does.
                    val fileName = "${wallpaper.fileName}.jpg"
                    val file = File(dir, fileName)

                    if (file.exists()) {
                        preview.downloaded = true
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        preview.binding().image.setImageBitmap(bitmap)
                    } else {
                        preview.downloaded = false
                        Glide.with(preview.binding().image)
                            .load(wallpaper.previewUrl)
                            .placeholder(PlaceholderDrawable(preview.context))
                            .into(preview.binding().image)
                    }
                }

                preview.pivotX = h.toFloat()
                preview.pivotY = (w.toFloat() / 2).toFloat()
                // Cards after the first are shrunk; position 0 keeps whatever scale it already
                // has.
                if (position != 0) {
                    preview.scaleX = 0.9425f
                    preview.scaleY = 0.9425f
                }
                // Taps go to this adapter's onClick below.
                preview.setOnClickListener(this)
            }
        }
    }

    override fun onClick(view: View) {
        if (view is WallpaperPreviewItemView) {
            // Taps are dropped while listener is null. The listener must be a
            // WallpaperDetailPagerActivity, or the cast throws.
            val listener = this.listener ?: return
            val previewView = view as WallpaperPreviewItemView
            val activity = listener as WallpaperDetailPagerActivity

            if (previewView.downloaded) {
                WallpaperSetActivity.start(activity, previewView.wallpaper)
            } else {
                previewView.binding().loadingView.visibility = View.VISIBLE
                previewView.binding().loadingMask.visibility = View.VISIBLE

                val requestListener = PreviewTargetListener(previewView)
                val preselect = previewView.binding().image.drawable

                // Original-size load. The current drawable is the placeholder, so the preview
                // stays until the full image replaces it.
                val request = Glide.with(activity)
                    .load(previewView.wallpaper!!.url)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .listener(requestListener)
                    .placeholder(preselect)
                val imageView = previewView.binding().image
                Checks.checkNotNull(imageView, "Argument must not be null")
                request.into(imageView)

                // The download runs alongside the image load. The !! throws if no wallpaper was
                // bound to the card.
                DownloadManager.download(previewView.wallpaper!!.url, PreviewLoadCallback(activity, previewView))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val options = BitmapFactory.Options()
        val ctx = context
        // Type 0 builds a preview card; the extra cell's type -1 gets a plain FrameLayout.
        if (viewType == 0) {
            return PreviewViewHolder(WallpaperPreviewItemView(ctx, null) as View)
        }
        return PreviewViewHolder(FrameLayout(ctx))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder as PreviewViewHolder)
    }

}
