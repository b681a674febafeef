/*
 * Routes a click to one of seventeen numbered behaviours plus a fallback, chosen by the integer
 * action fixed at construction, with target cast to the type that behaviour expects. A listener
 * instance binds one screen object to one action, and the cast happens only when the click
 * arrives, so a target that does not match its action throws ClassCastException at click time, not
 * at construction. Most branches close a screen or hand off to a static helper. The video branch
 * checks the clip range, works out output size and frame rate, fills a VideoExportConfig and
 * queues it on an executor. The two like branches toggle, persist and display a theme's like
 * state.
 */
package com.android.customization.picker.theme

import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.WindowManager
import android.app.Activity
import com.android.wallpaper.model.LiveWallpaperInfo
import com.android.wallpaper.model.WallpaperSectionController
import com.android.wallpaper.widget.PreviewPager
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.os14.launcher.LauncherSetting
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity
import com.welrovan.os14.launcher.hide.HideAppsShowActivity
import com.welrovan.theme.ThemeStoreUtils
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.videoclip.VideoClipActivity
import com.weather.widget.LiuDigtalClock
import com.widgetbox.lib.framewidget.FrameEditActivity
import app.holder.TaggedWrapper
import app.ui2.ColorPickerFragment
import video.VideoExportConfig
import tasks.Size
import tasks.TaskRunnable
import app.settings.icon.AccentColorFragment
import app.settings.icon.ApplyDialogFragment
import app.settings.icon.HostFragment
import picker.LiveWallpaperFragment
import wallpaperpicker.SectionUpdateEvent
import java.util.concurrent.Executors

/**
 * target has no declared type; only the action number decides what it is cast to in onClick.
 */
class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val action: Int) : View.OnClickListener
{
    override fun onClick(view: View) {
        when (action)
        {
            // The step fragment's host must be a CustomThemeActivity; that activity is closed.
            0 -> {
                val customThemeStepFragment = target as CustomThemeStepFragment
                val activity = customThemeStepFragment.host as CustomThemeActivity
                activity.finish()
            }
            1 -> {
                HideAppsShowActivity.onConfirmClick(target as HideAppsShowActivity)
            }
            2 -> {
                LiuDigtalClock.onClockClick(target as LiuDigtalClock, view)
            }

            3 -> {
                val videoClipActivity = target as VideoClipActivity
                val startMs = videoClipActivity.startMs
                val endMs = videoClipActivity.endMs
                val totalDuration = videoClipActivity.durationMs

                // The clip must lie inside a known, positive duration and last from 3 to 30
                // seconds. For example, start 1000 and end 5000 in a 60000 ms video is valid (4000
                // ms), while start 5000 and end 40000 fails because 35000 ms is longer than the
                // 30000 ms limit.
                val isValidDuration = totalDuration > 0 &&
                        endMs <= totalDuration &&
                        startMs >= 0 &&
                        endMs <= startMs + 30000 &&
                        endMs >= startMs + 3000

                if (isValidDuration)
                {
                    // The mask and progress bar are made visible before the size and metadata work
                    // below and before the export is queued.
                    videoClipActivity.binding.exportMask.visibility = View.VISIBLE
                    videoClipActivity.binding.exportProgress.visibility = View.VISIBLE

                    val tagged = TaggedWrapper(1)
                    var exportWidth: Int
                    var exportHeight: Int

                    // With cropping on, the output is trimmed to the screen's aspect ratio while
                    // keeping the source's other side.
                    if (videoClipActivity.cropToScreen)
                    {
                        val windowManager = videoClipActivity.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
                        val display = windowManager.getDefaultDisplay()
                        val realSize = android.graphics.Point()
                        display.getRealSize(realSize)
                        val inputVideoPath = videoClipActivity.getVideoPath()

                        val originalSize = com.bumptech.glide.f.y(
                            videoClipActivity,
                            videoClipActivity.videoUri,
                            inputVideoPath
                        )

                        // Example: a 1080x2340 screen gives a ratio of about 0.4615 and a
                        // 1920x1080 video gives about 1.778. The screen ratio is smaller, so the
                        // width becomes 0.4615 * 1080 = 498.46, truncated to 498, and the output
                        // is 498x1080.
                        val screenAspectRatio = realSize.x.toFloat() / realSize.y.toFloat()
                        exportWidth = originalSize.x
                        exportHeight = originalSize.y
                        val videoAspectRatio = exportWidth.toFloat() / exportHeight.toFloat()

                        // If the screen is relatively wider, the height shrinks instead: a
                        // 1080x1920 screen (0.5625) with a 1080x2400 video (0.45) gives 1080 /
                        // 0.5625 = 1920, so the output is 1080x1920. Equal ratios keep the source
                        // size unchanged.
                        if (screenAspectRatio > videoAspectRatio)
                            exportHeight = (exportWidth.toFloat() / screenAspectRatio).toInt()
                        else if (screenAspectRatio < videoAspectRatio)
                            exportWidth = (screenAspectRatio * exportHeight.toFloat()).toInt()

                        // Odd sides are rounded down to even, so 499 becomes 498 and even values
                        // stay as they are.
                        if (exportWidth % 2 != 0) exportWidth--
                        if (exportHeight % 2 != 0) exportHeight--
                    }
                    else
                    {
                        // Without cropping, the output keeps the x and y of the point returned for
                        // the source video.
                        val inputVideoPath = videoClipActivity.getVideoPath()
                        val originalSize = com.bumptech.glide.f.y(
                            videoClipActivity,
                            videoClipActivity.videoUri,
                            inputVideoPath
                        )
                        exportWidth = originalSize.x
                        exportHeight = originalSize.y
                    }

                    // The value stays 0 if anything in the try block throws, and the clamp below
                    // then turns 0 into 24.
                    var frameRate = 0
                    val videoUri = videoClipActivity.videoUri
                    val inputVideoPath = videoClipActivity.getVideoPath()

                    try
                    {
                        val retriever = MediaMetadataRetriever()
                        // The content URI is preferred when present; otherwise the file path is
                        // read.
                        if (videoUri != null) {
                            retriever.setDataSource(videoClipActivity, videoUri)
                        } else {
                            retriever.setDataSource(inputVideoPath)
                        }

                        // A missing metadata value makes !! throw, which the outer catch absorbs,
                        // leaving frameRate at 0.
                        val totalFrames = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)!!.toLong()
                        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

                        // duration / totalFrames is whole-number Long division. For example, 10000
                        // ms and 300 frames give 33, then 1000 / 33 = 30.3, which becomes 30. Zero
                        // frames throws ArithmeticException, which is caught. More frames than
                        // milliseconds gives 1000 / 0 as a float, which is Infinity and converts
                        // to Int.MAX_VALUE.
                        frameRate = (1000.0f / (duration / totalFrames)).toInt()

                        // A failing release is ignored so the rate just computed is kept.
                        try
                        {
                            retriever.release()
                        }
                        catch (e: Exception)
                        {

                        }
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }

                    // Clamps the rate to the range 24 to 60: 0 becomes 24, 30 stays 30, and
                    // Int.MAX_VALUE becomes 60.
                    frameRate = maxOf(frameRate, 24)
                    frameRate = minOf(60, frameRate)

                    val videoPath = videoClipActivity.getVideoPath()
                    val outputPath = videoClipActivity.getOutputPath()

                    val exportConfig = VideoExportConfig(videoPath, outputPath)
                    exportConfig.frameRate = frameRate
                    exportConfig.contentResolver = videoClipActivity.getContentResolver()
                    exportConfig.context = videoClipActivity
                    exportConfig.inputUri = videoClipActivity.videoUri
                    exportConfig.tagged = tagged
                    tagged.toString()
                    exportConfig.fillMode = 2
                    exportConfig.outputResolution = Size(exportWidth, exportHeight)
                    // Start and end are read again from the activity, so they are the values
                    // checked above, provided the activity has not changed them since.
                    exportConfig.startMs = videoClipActivity.startMs
                    exportConfig.endMs = videoClipActivity.endMs
                    exportConfig.callback = com.android.billingclient.api.k0_2(videoClipActivity, 5)

                    // A new single-thread executor is created only when the config has none.
                    if (exportConfig.executor == null) {
                        exportConfig.executor = Executors.newSingleThreadExecutor()
                    }

                    // The export itself runs on the executor, not on the thread handling the
                    // click.
                    exportConfig.executor.execute(TaskRunnable(exportConfig, 15))
                }
                else
                {
                    // An invalid range passes the string_time_error text to e_2.I instead of
                    // exporting.
                    val errorMessage = videoClipActivity.getString(R.string.string_time_error)
                    com.bumptech.glide.e_2.I(videoClipActivity, errorMessage)
                }
            }

            4 -> {
                val editInfoActivity = target as EditInfoActivity
                editInfoActivity.finish()
            }
            5 -> {
                val detailActivity = target as ThemeDetailActivity
                val themeGrid = detailActivity.getDataBean()

                // Branches on the state before the click; the flag is flipped only at the end. For
                // example, liked with 10 likes becomes 9, switches to the border icon, is removed
                // from the liked list, is stored as not liked, and then liked is set to false.
                if (themeGrid.liked)
                {
                    themeGrid.likeCount--
                    detailActivity.getBinding().likeButton.setImageResource(R.drawable.ic_favorite_border)
                    ThemeStoreUtils.removeLiked(detailActivity, detailActivity.getDataBean())
                    ThemeStoreUtils.setLiked(detailActivity, detailActivity.getDataBean().themeId, false)
                }
                else
                {
                    themeGrid.likeCount++
                    detailActivity.getBinding().likeButton.setImageResource(R.drawable.ic_favorite)
                    ThemeStoreUtils.addLiked(detailActivity, detailActivity.getDataBean())
                    ThemeStoreUtils.setLiked(detailActivity, detailActivity.getDataBean().themeId, true)
                }

                val themeId = detailActivity.getDataBean().themeId
                ThemeStoreUtils.saveLikeCount(detailActivity, detailActivity.getDataBean().likeCount, themeId)
                detailActivity.getBinding().likeCount.setText(detailActivity.getDataBean().likeCount.toString())
                // The flip must come last because the branch above reads the old value.
                detailActivity.getDataBean().liked = !detailActivity.getDataBean().liked
            }
            6 -> {
                val previewActivity = target as ThemePreviewActivity
                val themeGrid = previewActivity.getBean()
                // Unlike action 5, the flag flips first, so the branch below and the setLiked call
                // further down both use the new state.
                themeGrid.liked = !themeGrid.liked

                if (previewActivity.getBean().liked)
                {
                    previewActivity.getBean().likeCount++
                    previewActivity.getBinding().likeButton.setImageResource(R.drawable.ic_favorite)
                    ThemeStoreUtils.addLiked(previewActivity, previewActivity.getBean())
                }
                else
                {
                    previewActivity.getBean().likeCount--
                    previewActivity.getBinding().likeButton.setImageResource(R.drawable.ic_favorite_border)
                    ThemeStoreUtils.removeLiked(previewActivity, previewActivity.getBean())
                }

                val themeId = previewActivity.getBean().themeId
                ThemeStoreUtils.saveLikeCount(previewActivity, previewActivity.getBean().likeCount, themeId)
                ThemeStoreUtils.setLiked(previewActivity, previewActivity.getBean().themeId, previewActivity.getBean().liked)
                previewActivity.getBinding().likeCount.setText(previewActivity.getBean().likeCount.toString())
            }
            7 -> {
                val searchMainActivity = target as ThemeSearchMainActivity

                // A non-empty box is cleared, the clear button is hidden and the results view is
                // shown, so the screen closes only when the box is already empty. A filled box
                // therefore takes two taps to leave.
                if (searchMainActivity.binding.searchInput.text.length > 0)
                {
                    searchMainActivity.binding.searchInput.setText("")
                    searchMainActivity.binding.clearButton.setVisibility(View.GONE)
                    searchMainActivity.binding.resultsView.setVisibility(View.VISIBLE)
                }
                else
                {
                    searchMainActivity.finish()
                }
            }
            8 -> {
                val editActivity = target as FrameEditActivity
                editActivity.finish()
            }
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            9 -> {
                (target as ColorPickerFragment).requireActivity().onBackPressed()
            }

            10 -> {
                val controller = target as WallpaperSectionController
                val event = SectionUpdateEvent()
                // Sending the event object to the host fragment
                (controller.mPreferencesSource as HostFragment).dispatchEvent(event)
            }
            11 -> {
                val fragment = target as LiveWallpaperFragment
                val wallpaper = fragment.wallpaper
                // The last argument tells the dialog whether the fragment's wallpaper is a
                // LiveWallpaperInfo.
                fragment.wallpaperSetter.showDestinationDialog(
                    fragment.getActivity(),
                    fragment.getFragmentManager(),
                    fragment,
                    wallpaper is LiveWallpaperInfo
                )
            }
            12 -> {
                val fragment = target as AccentColorFragment
                // Same dialog as action 11, but the live-wallpaper check reads wallpaperInfo
                // instead of wallpaper.
                fragment.wallpaperSetter.showDestinationDialog(
                    fragment.getActivity(),
                    fragment.getFragmentManager(),
                    fragment,
                    fragment.wallpaperInfo is LiveWallpaperInfo
                )
            }
            13 -> {
                val dialogFragment = target as ApplyDialogFragment
                // result is set before the listener call and before dismiss, so it is already true
                // when the dialog closes.
                dialogFragment.result = true
                dialogFragment.listener.onValueSelected(1)
                dialogFragment.dismiss()
            }
            14 -> {
                val context = target as Context
                val clockIntent = LiuDigtalClock.getClockIntent(context)
                // Any failure to start the clock screen is swallowed, and the click then does
                // nothing.
                try {
                    context.startActivity(clockIntent)
                } catch (e: Exception) {
                }
            }
            15 -> {
                FolderSuperConfigActivity.saveAndClose(target as FolderSuperConfigActivity)
            }
            16 -> {
                val setDefaultLauncherActivity = target as SetDefaultLauncherActivity
                // The default-launcher step runs while the activity is still alive, before finish.
                LauncherSetting.makeDefaultLauncherPre(setDefaultLauncherActivity)
                setDefaultLauncherActivity.finish()
            }
            else -> {
                // Any action outside 0 to 16, including negative values, treats target as a
                // PreviewPager and smoothly scrolls to the next page.
                val previewPager = target as PreviewPager
                val viewPager = previewPager.viewPager
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true)
            }
        }
    }
}
