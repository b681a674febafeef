/*
 * Routes a click to one of seven actions chosen by kind, casting target and argument to the types
 * that action needs. Kinds 0 to 5 each have a branch, and any other value falls to the
 * live-wallpaper preview. The clicked view passed to onClick is never read; everything comes from
 * the values fixed at construction.
 */
package app.tasks

import android.content.Context
import android.view.View
import android.widget.ImageView
import model.ThemeItem
import beans.WallpaperBean
import com.welrovan.os14.launcher.FolderExpandLayout
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.LauncherApplication
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.widget.flip.FlipOptionAdapter
import com.welrovan.os14.widget.flip.FlipOptionHolder
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.tortadex.preview.PreviewActivity
import com.tortadex.wallpaper.WallpaperItem
import com.widgetbox.lib.framewidget.FrameEditActivity
import frames.FrameWidgetHolder
import themestore.PrimeRateHost
import themestore.SearchResultAdapter
import themestore.ThemeListAdapter

/**
 * kind, target and argument are fixed when the listener is built. A target or argument of the
 * wrong type for its kind only fails with ClassCastException when the view is clicked.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val arg = argument
        val owner = target
        when (kind) {
            0 -> ComposeWidgetView.toggleMusicPlayback(owner as ImageView, arg as ComposeWidgetView)
            1 -> FolderExpandLayout.onFolderClick(owner as FolderExpandLayout, arg as FolderIcon)
            // The option is the holder's layoutPosition at click time, so it follows items moved
            // since binding.
            2 -> FlipWidgetConfigBottomSheet.selectOption((owner as FlipOptionAdapter).sheet, (arg as FlipOptionHolder).layoutPosition)
            3 -> {
                val adapter = owner as ThemeListAdapter
                val bean = arg as ThemeItem
                val requestCode = ThemeDetailActivity.REQUEST_CODE
                // Passes the adapter's activity and the clicked item to a static helper.
                com.bumptech.glide.d.E(adapter.activity, bean)
            }
            4 -> {
                val adapter = owner as SearchResultAdapter
                val bean = arg as WallpaperBean
                val activity = adapter.activity
                val applicationContext: Context = activity.applicationContext
                // The helper below runs unless the application context is a PrimeRateHost whose
                // showPrimeRateDialog returns true; when the dialog is shown, the call is skipped.
                if (!(applicationContext is PrimeRateHost)
                    || !(applicationContext as LauncherApplication).showPrimeRateDialog(activity)
                ) {
                    val requestCode = WallpaperDetailPagerActivity.REQUEST_CODE
                    com.bumptech.glide.g.t0(activity, bean)
                }
            }
            5 -> {
                val context = owner as Context
                val frameHolder = arg as FrameWidgetHolder
                val requestCode = FrameEditActivity.REQUEST_CODE
                val path = frameHolder.framePath
                // Passes the context, the holder's widget id and its frame path to a static
                // helper.
                com.bumptech.glide.g.s0(context, frameHolder.widgetId, path)
            }
            else -> {
                val feedView = owner as LiveWallpaperFeedView
                val item = arg as WallpaperItem
                // Any other kind opens PreviewActivity for the item with the flag false, using the
                // feed view's context.
                PreviewActivity.start(feedView.context, item, false)
            }
        }
    }
}
