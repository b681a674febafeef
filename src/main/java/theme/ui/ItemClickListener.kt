/*
 * Routes a click by type. Type 0 opens or downloads a wallpaper from a download button; any other
 * type applies a frame picked from a grid. owner and holder must match the mode: an adapter and
 * its download holder for type 0, an editing activity and the picker adapter otherwise. For a
 * wallpaper not yet saved, the file download and a full-size image load start together, each with
 * its own callback.
 */
package theme.ui

import android.view.View
import com.bumptech.glide.util.Preconditions as Checks
import com.bumptech.glide.Glide
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.tortadex.views.DownloadProgressButton
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.FrameWidgetBean
import app.frame.FramePickerAdapter as FrameAdapter
import theme.callback.DownloadCallback
import app.theme.list.ImageLoadListener
import theme.download.DownloadManager

class ItemClickListener(
    val owner: Any,
    val position: Int,
    val type: Int,
    val holder: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> handleFrameClick(view)
            else -> handlePickerClick(view)
        }
    }

    private fun handleFrameClick(view: View) {
        val adapter = owner as FrameListAdapter
        val vh = holder as DownloadViewHolder

        // Returns silently when the adapter has no host. Otherwise the host must be a
        // WallpaperDetailPagerActivity, or the cast throws.
        val detailHost = adapter.host ?: return
        val activity = (detailHost as WallpaperDetailPagerActivity)

        val downloadButton: DownloadProgressButton = vh.binding.downloadButton
        val wallpapers = activity.wallpaperList()
        val item = wallpapers[position]
        val url = item.url
        // The preview must be laid out at this adapter position; if it is off screen
        // findViewHolderForAdapterPosition returns null and the click is ignored.
        val previewHolder = activity.binding().recycler.findViewHolderForAdapterPosition(position) as? PreviewViewHolder ?: return
        val previewView = previewHolder.preview ?: return

        // A preview already saved skips the download and opens the set screen for that wallpaper.
        if (previewView.downloaded) {
            WallpaperSetActivity.start(activity, activity.wallpaperList()[position])
            return
        }

        downloadButton.setState(1)
        previewView.binding().loadingView.visibility = View.VISIBLE

        DownloadManager.download(url, DownloadCallback(activity, downloadButton, previewView))

        val requestListener = ImageLoadListener(previewHolder, downloadButton, activity, position)
        val preselect = previewView.binding().image.drawable

        // Int.MIN_VALUE is Glide's original-size marker. The current drawable serves as
        // placeholder, so the shown preview stays visible until the full image arrives.
        val request = Glide.with(activity)
            .load(url)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .listener(requestListener)
            .placeholder(preselect)
        val imageView = previewView.binding().image
        Checks.checkNotNull(imageView, "Argument must not be null")
        request.into(imageView)
    }

    private fun handlePickerClick(view: View) {
        val activity = owner as FrameEditActivity
        val adapter = holder as FrameAdapter

        val model = activity.frameHolder()
        val cell = activity.frames[position]

        // A non-frame cell clears the widget and falls back to frame 17, and leaves no current
        // frame.
        if (cell is FrameWidgetBean) {
            model.widget = cell
        } else {
            model.widget = null
            model.frame = 17
        }

        val payload = activity.frames[position]
        // The safe cast leaves currentFrame null for non-frame cells.
        activity.currentFrame = payload as? FrameWidgetBean

        // The frame view takes the activity's file list before refresh redraws it from the
        // holder's new widget and frame.
        activity.frameView().copyFiles = activity.copyFiles

        activity.frameHolder().refresh("")

        // Rebinds every picker cell, not just the clicked position.
        adapter.notifyDataSetChanged()
    }
}
