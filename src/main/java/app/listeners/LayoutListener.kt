/*
 * Runs one-time setup after a layout pass, when view sizes are known, and mode chooses the work.
 * Mode 0 sizes the video clip strip from container width and media duration. Mode 1 fixes an auto
 * line-breaking layout's maximum width and lays it out again. Any other mode scrolls the wallpaper
 * picker's tab strip by the header width. Each branch unregisters the listener when it finishes.
 */
package app.listeners

import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.welrovan.os14.launcher.R
import com.tortadex.views.AutoLineBreakLayout
import com.videoclip.VideoClipActivity

/**
 * target must be the type its mode expects (VideoClipActivity, AutoLineBreakLayout or
 * WallpaperPickerActivity), or onGlobalLayout throws ClassCastException.
 */
class LayoutListener(@JvmField val target: KeyEvent.Callback, @JvmField val mode: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val activity = target as VideoClipActivity
                val videoClipView = activity.clipContainer()
                val duration = activity.mediaDuration
                val size = activity.clipContainer().frameList.size
                videoClipView.mediaDuration = duration.toInt()
                videoClipView.indicator().visibility = View.VISIBLE
                if (videoClipView.startX == 0.0f) {
                    videoClipView.initPositions()
                }
                val width = videoClipView.width
                // Width between the two handles, then split into visibleFrameCount frames: a width
                // of 1080 with 40-pixel handles gives 1000, and 10 frames give frameWidth 100.
                videoClipView.contentWidth = (width - videoClipView.leftHandle().width - videoClipView.rightHandle().width).toFloat()
                videoClipView.frameWidth = (videoClipView.contentWidth * 1.0f / videoClipView.visibleFrameCount).toInt()
                videoClipView.totalWidth = size * videoClipView.frameWidth
                // Width of three seconds within a selection of at most 30 seconds
                videoClipView.minClipWidth = 3000 * 1.0f / Math.min(30000L, duration) * videoClipView.contentWidth
                // For the width above, media of 60 seconds are capped at 30000, giving 3000 /
                // 30000 * 1000 = 100 pixels, while media of 10 seconds give 300.
                videoClipView.maxClipDuration = Math.min(30000L, duration)
                videoClipView.adapter.notifyDataSetChanged()
                val view = videoClipView.indicator()
                videoClipView.moveIndicator(videoClipView.indicator().translationX, view)
                // The shaded span after the selection only applies past the 30-second cap and is
                // clipped to the view width.
                if (duration > 30000L) {
                    videoClipView.shadowStart = (videoClipView.startX + videoClipView.selectionWidth).toInt()
                    videoClipView.shadowEnd = videoClipView.startOffset() + videoClipView.totalWidth
                    if (videoClipView.shadowEnd > videoClipView.width) {
                        videoClipView.shadowEnd = videoClipView.width
                    }
                }
                videoClipView.updateSelection()
                videoClipView.invalidate()
                activity.onContainerLaidOut()
                // Without removal this geometry would be recomputed on every later layout pass.
                activity.clipContainer().viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            1 -> {
                val autoLineBreakLayout = target as AutoLineBreakLayout
                // maxWidth is taken from the measured width only while it is unset, so a preset
                // value is kept.
                if (autoLineBreakLayout.maxWidth == 0) {
                    autoLineBreakLayout.maxWidth = autoLineBreakLayout.measuredWidth
                }
                autoLineBreakLayout.relayout()
                autoLineBreakLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            else -> {
                val wallpaperPickerActivity = target as WallpaperPickerActivity
                val linearLayout = wallpaperPickerActivity.findViewById<View>(R.id.tabheader_container) as LinearLayout
                wallpaperPickerActivity.tabScroller.scrollTo(linearLayout.width, 0)
                wallpaperPickerActivity.tabScroller.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
