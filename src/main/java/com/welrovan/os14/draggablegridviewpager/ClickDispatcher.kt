/*
 * Routes a View click to one of many handlers, chosen by the kind code fixed at construction. Each
 * value from 0 to 19 has its own branch, and any other value goes to the clock widget branch. Each
 * branch casts target to the type it expects, so a mismatched target and kind pair throws
 * ClassCastException when the click happens. Branches range from one-line finish or hide calls to
 * a full crop pipeline in branch 15. That pipeline masks the image, finds its visible bounds,
 * writes PNG files to the cache and returns their URIs.
 */
package com.welrovan.os14.draggablegridviewpager

import com.welrovan.os14.launcher.R
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.da.config.activity.AppRecommendActivity
import com.da.config.view.NativeRootView
import com.example.search.SearchActivity
import com.welrovan.controlcenter.ControlCenterPanel
import com.welrovan.os14.launcher.data.DrawerResortManager
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.notificationtoolbar.OverlayService
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity
import com.welrovan.os14.widget.clock.ClockSettingActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.WallpaperTabActivity
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity
import com.tcg.libgdxwallpaper.MainActivity
import com.umeng.analytics.MobclickAgent
import com.weather.widget.WidgetWeatherActivity
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.NewCropPhotoActivity

import app.notifications.AppNameViewHolder
import app.notifications.BadgeState
import app.notifications.NotificationGroup

import dialog.DialogHolder

import util.FeatureFlags

import listener.ListenerHolder

import frameedit.FrameEditHolder

import crop.CropBoundsDetector

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer

import musicplayer.MusicControlView

import app.widget2.ActionView
import app.widget2.IntentView

import settings.ControlCenterControlsSetting

import widget.clock.ClockIos4x4Widget

/**
 * One listener class serves many screens: target is the object a branch acts on and kind picks the
 * branch, so the two must be supplied as a matched pair.
 */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    /**
     * Dispatch depends only on kind; view is used only by branch 12, which forwards it, and branch
     * 15, which reads its id.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            19 -> {
                // Toggling isChecked also fires any checked-change listener attached to that
                // switch.
                val activity = this.target as ClockSettingActivity
                val switch = activity.binding.wallpaperColorSwitch
                switch.isChecked = !switch.isChecked
            }
            0 -> {
                val activity = this.target as DraggableGridViewPagerTestActivity
                // Fetches the resort manager on first use so the pending inserts and updates below
                // have a target.
                if (activity.resortManager == null) {
                    activity.resortManager = DrawerResortManager.getInstance(activity)
                }
                // Inserts are applied before updates, and each list is cleared afterwards so a
                // second click cannot apply them twice.
                if (activity.insertedApps.size > 0) {
                    for (sortApps in activity.insertedApps) {
                        activity.resortManager.insert(sortApps)
                    }
                    activity.insertedApps.clear()
                }
                if (activity.updatedApps.size > 0) {
                    for (sortApps in activity.updatedApps) {
                        activity.resortManager.update(sortApps)
                    }
                    activity.updatedApps.clear()
                }
                // Stores sort mode 3, then returns -1 (Activity.RESULT_OK) before closing.
                SettingData.setAppsSort(activity, 3)
                activity.setResult(-1)
                activity.finish()
            }
            1 -> {
                val activity = this.target as WidgetWeatherActivity
                val weatherLoader = activity.weatherLoader
                // With a loader already present, the load is marked as a manual refresh with
                // request type 1; without one, a location request comes first.
                if (weatherLoader != null) {
                    activity.requestType = 1
                    activity.isManualRefresh = true
                    activity.loadWeather(weatherLoader, activity)
                } else {
                    activity.requestLocation()
                }
                val refreshView = activity.refreshView
                // The refresh animation starts whichever path was taken, but only if the refresh
                // view exists.
                if (refreshView != null) {
                    refreshView.startAnimation(activity.refreshAnimation)
                }
            }
            2 -> {
                try {
                    // The notification center view closes only on API 21 or higher and only while
                    // the toolbar is expanded. Any exception, including a failed cast of target,
                    // is swallowed, so the click then does nothing.
                    if (Build.VERSION.SDK_INT >= 21 && (this.target as BadgeState).toolbar.isExpanded) {
                        val overlayService = OverlayService.instance
                        if (overlayService != null) {
                            val overlayView = overlayService.notificationCenterView
                            overlayView?.close(false)
                        }
                    }
                } catch (e: Exception) {
                }
            }
            3 -> {
                val appNameViewHolder = this.target as AppNameViewHolder
                val notificationGroupAdapter = appNameViewHolder.adapter
                // Acts only when a group is expanded and its index is inside the list:
                // expandedGroup 2 passes with 3 groups and is skipped with 2.
                if (notificationGroupAdapter.expandedGroup != -1 && notificationGroupAdapter.groups.size > appNameViewHolder.adapter.expandedGroup) {
                    try {
                        val currentAdapter = appNameViewHolder.adapter
                        // The expanded group is removed from the list before its notifications are
                        // cancelled; with no listener service instance, the group is still removed
                        // but nothing is cancelled.
                        val removed = currentAdapter.groups.removeAt(currentAdapter.expandedGroup) as NotificationGroup
                        for (statusBarNotification in removed.notifications as ArrayList<StatusBarNotification>) {
                            val sdkInt = Build.VERSION.SDK_INT
                            val showBadgeListenerService = ShowBadgeListenerService.myService
                            if (showBadgeListenerService != null) {
                                // API 21 and above cancel by notification key; older versions
                                // cancel by package, tag and id.
                                if (sdkInt >= 21) {
                                    showBadgeListenerService.cancelNotification(statusBarNotification.getKey())
                                } else {
                                    showBadgeListenerService.cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure while removing or cancelling is only logged; the reset below
                        // still runs.
                        e.printStackTrace()
                    }
                    val resetAdapter = appNameViewHolder.adapter
                    // Setting -1 means no group is expanded; the adapter then redraws the list.
                    resetAdapter.expandedGroup = -1
                    resetAdapter.notifyDataSetChanged()
                }
            }
            4 -> {
                val musicControlView = this.target as MusicControlView
                // Nothing happens without a controller. Without notification access the click only
                // asks for access. With access, only action 3 sends key code 88 through the music
                // service, if one exists.
                if (musicControlView.controller != null) {
                    val action = musicControlView.action
                    val controlCenterPanel = musicControlView.controller.owner as ControlCenterPanel
                    if (!com.welrovan.controlcenter.ControlCenterPanel.hasNotificationAccess(controlCenterPanel.panelContext)) {
                        com.welrovan.controlcenter.ControlCenterPanel.requestNotificationAccess(controlCenterPanel)
                    } else if (action == 3) {
                        val musicNotificationListenerService = controlCenterPanel.musicService
                        if (musicNotificationListenerService != null) {
                            musicNotificationListenerService.sendMusicKeyEvent(88)
                        }
                    }
                }
            }
            // Closes the controls setting screen.
            5 -> {
                (this.target as ControlCenterControlsSetting).finish()
            }
            6 -> {
                MainActivity.REQUEST_CODE
                val mainActivity = this.target as MainActivity
                // If the wallpaper is already applied, only a long toast is shown. Otherwise
                // isSettingWallpaper is set before setWallpaper runs, so the flag is already true
                // during that call.
                if (mainActivity.isWallpaperApplied()) {
                    Toast.makeText(mainActivity, R.string.libgdxwallpaper_installed_tips, 1).show()
                } else {
                    mainActivity.isSettingWallpaper = true
                    MainActivity.setWallpaper(mainActivity)
                }
            }
            7 -> {
                val activity = this.target as AppRecommendActivity
                val pkg = (activity.recommendApp.packageName)
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("market://details?id=$pkg")
                intent.setPackage("com.android.vending")
                val resolveActivity = intent.resolveActivity(activity.packageManager)
                if (resolveActivity != null) {
                    intent.setComponent(resolveActivity)
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        // If launching throws, the component and package are cleared and the app's
                        // https store page opens through startActivitySafely.
                        intent.setComponent(null)
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
                        intent.setPackage(null)
                        FeatureFlags.startActivitySafely(activity, intent)
                    }
                } else {
                    // The same https fallback is used when no activity resolves the market intent.
                    intent.setComponent(null)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
                    intent.setPackage(null)
                    FeatureFlags.startActivitySafely(activity, intent)
                }
                val clickedPkg = (activity.recommendApp.packageName)
                // Adds the clicked package to the string set "pref_last_click_pkg" in private
                // prefs "mix_ad_pref"; commit writes synchronously.
                val prefs = activity.getSharedPreferences("mix_ad_pref", 0)
                val stringSet = prefs.getStringSet("pref_last_click_pkg", HashSet())
                if (stringSet != null) {
                    stringSet.add(clickedPkg)
                    prefs.edit().putStringSet("pref_last_click_pkg", stringSet).commit()
                }
                com.bumptech.glide.f.O(activity, "ad_ourapp_click_p", activity.recommendApp.packageName)
            }
            8 -> {
                val dialogHolder = this.target as DialogHolder
                // The dialog is dismissed first, then the callback is dropped so the holder no
                // longer references it.
                dialogHolder.dismiss()
                dialogHolder.callback = null
            }
            9 -> {
                ThemeSearchMainActivity.REQUEST_CODE
                com.bumptech.glide.f.i0(this.target as WallpaperTabActivity, "wallpaper")
            }
            10 -> {
                (this.target as NativeRootView).setVisibility(8)
            }
            11 -> {
                (this.target as SidebarEditActivity).finish()
            }
            12 -> {
                val onClickListener = (this.target as ListenerHolder).clickListener
                // Forwards the click, with the same view, to the holder's own listener; a null
                // listener makes the click a no-op.
                onClickListener?.onClick(view)
            }
            13 -> {
                (this.target as WallpaperWallPreviewActivity).finish()
            }
            14 -> {
                val frameEditHolder = this.target as FrameEditHolder
                // Stores Uri.EMPTY under 0 in the frame item's crop data before picking. The
                // image-only picker then opens only when the holder's context is a
                // FrameEditActivity; the !! throws if that activity has no launcher.
                frameEditHolder.frameItem.getFrame_item_crop().put(0, Uri.EMPTY)
                val context = frameEditHolder.context
                if (context is FrameEditActivity) {
                    val activityResultLauncher = context.pickImageLauncher!!
                    activityResultLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
                }
            }
            15 -> {
                val id = view.getId()
                val cropPhotoActivity = this.target as NewCropPhotoActivity
                // iv_add_photo opens the image-only picker, iv_right runs the crop-and-save
                // pipeline, and any other id just closes the activity.
                if (id == R.id.iv_add_photo) {
                    NewCropPhotoActivity.REQUEST_CODE
                    cropPhotoActivity.pickImageLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
                } else if (view.getId() == R.id.iv_right) {
                    val drawingView = cropPhotoActivity.surfaceView
                    val width = drawingView.getWidth()
                    val height = drawingView.getHeight()
                    // Snapshots the surface view at its current size by drawing it into a new
                    // ARGB_8888 bitmap; a zero width or height makes createBitmap throw.
                    val snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(snapshot)
                    drawingView.draw(canvas)
                    cropPhotoActivity.currentBitmap = snapshot
                    // Without a mask bitmap, an error message is shown and the activity finishes
                    // without setting a result.
                    if (snapshot == null || cropPhotoActivity.maskBitmap == null) {
                        com.bumptech.glide.e_2.A(cropPhotoActivity, 0, "Something error happen").show()
                        cropPhotoActivity.finish()
                    } else {
                        // Cuts a mask-sized region from the centre of the snapshot: a 1080x1920
                        // snapshot with an 800x800 mask starts at (140, 560).
                        cropPhotoActivity.croppedBitmap = Bitmap.createBitmap(cropPhotoActivity.currentBitmap, (cropPhotoActivity.currentBitmap.getWidth() - cropPhotoActivity.maskBitmap.getWidth()) / 2, (cropPhotoActivity.currentBitmap.getHeight() - cropPhotoActivity.maskBitmap.getHeight()) / 2, cropPhotoActivity.maskBitmap.getWidth(), cropPhotoActivity.maskBitmap.getHeight())
                        cropPhotoActivity.maskBitmap.getWidth()
                        cropPhotoActivity.maskBitmap.getHeight()
                        var bitmapF = cropPhotoActivity.croppedBitmap
                        val overlay = cropPhotoActivity.maskBitmap
                        // The crop has the mask's size, so the first drawBitmap below copies it
                        // 1:1 into the new bitmap.
                        val rect = Rect(0, 0, cropPhotoActivity.maskBitmap.getWidth(), cropPhotoActivity.maskBitmap.getHeight())
                        if (bitmapF != null && overlay != null && !overlay.isRecycled()) {
                            val width2 = bitmapF.getWidth()
                            val height2 = bitmapF.getHeight()
                            val copy = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888)
                            val canvas2 = Canvas(copy)
                            val paint = Paint()
                            val width3 = overlay.getWidth()
                            val height3 = overlay.getHeight()
                            canvas2.drawBitmap(bitmapF, Rect(0, 0, width2, height2), rect, paint)
                            val rect2 = Rect(0, 0, width3, height3)
                            copy.setHasAlpha(true)
                            // DST_OUT erases the cropped image wherever the mask is opaque and
                            // keeps it where the mask is transparent; the mask is stretched to the
                            // crop's size.
                            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                            canvas2.drawBitmap(overlay, rect2, Rect(0, 0, width2, height2), paint)
                            // The unmasked crop is recycled once it has been copied, and the
                            // masked copy takes its place.
                            if (!bitmapF.isRecycled()) {
                                bitmapF.recycle()
                            }
                            bitmapF = copy
                        }
                        cropPhotoActivity.currentBitmap = bitmapF
                        // Without a frame bitmap, the result is trimmed to the bounding box of
                        // visible pixels; with a frame, the image and frame are stacked at the
                        // origin instead.
                        if (cropPhotoActivity.frameBitmap == null) {
                            val maxSize = cropPhotoActivity.boundsDetector.maxSize
                            val bitmap = cropPhotoActivity.currentBitmap
                            val bitmapWidth = bitmap.getWidth()
                            val bitmapHeight = bitmap.getHeight()
                            // Scales so the longer side fits maxSize, then takes 10 px off each
                            // side: maxSize 500 and 800x400 give fMin 0.625 and 490x240. Smaller
                            // images are scaled up.
                            val fMin = Math.min((maxSize * 1.0f) / bitmapWidth, (maxSize * 1.0f) / bitmapHeight)
                            cropPhotoActivity.currentBitmap = Bitmap.createScaledBitmap(bitmap, (bitmapWidth * fMin).toInt() - 10, (bitmapHeight * fMin).toInt() - 10, true)
                            val cropBoundsDetector = cropPhotoActivity.boundsDetector
                            val scaledBitmap = cropPhotoActivity.currentBitmap
                            val boundsRect = Rect()
                            val innerRect = Rect()
                            val drawnRect = Rect()
                            // Indexes 0, 1 and 2 hold the visible bounds, the grown inner box and
                            // the drawn area; only index 0 feeds the result.
                            val rectArr = arrayOf(boundsRect, innerRect, drawnRect)
                            var drawnWidth = scaledBitmap.getWidth()
                            var drawnHeight = scaledBitmap.getHeight()
                            val size = cropBoundsDetector.maxSize
                            // Oversized bitmaps are shrunk to fit while keeping their aspect
                            // ratio, and non-positive sizes fall back to maxSize. After the
                            // scaling above, both sides are already below maxSize, so this
                            // normally changes nothing.
                            if (drawnWidth > 0 && drawnHeight > 0) {
                                if (drawnWidth > size || drawnHeight > size) {
                                    val largest = Math.max(drawnWidth, drawnHeight)
                                    drawnWidth = drawnWidth * size / largest
                                    drawnHeight = drawnHeight * size / largest
                                }
                            } else {
                                if (drawnWidth <= 0 || drawnWidth > size) {
                                    drawnWidth = size
                                }
                                if (drawnHeight <= 0 || drawnHeight > size) {
                                    drawnHeight = size
                                }
                            }
                            drawnRect.left = 0
                            drawnRect.right = drawnWidth
                            drawnRect.top = 0
                            drawnRect.bottom = drawnHeight
                            val detectorBitmap = cropBoundsDetector.bitmap
                            // The detector bitmap is cleared to transparent before drawing, so
                            // pixels left over from an earlier run cannot count as visible.
                            detectorBitmap.eraseColor(0)
                            cropBoundsDetector.canvas.drawBitmap(scaledBitmap, Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight()), Rect(0, 0, drawnWidth, drawnHeight), null)
                            // The scan below reads pixels as rows of size bytes, one byte per
                            // pixel, which is the layout the copy is expected to produce.
                            val pixels = cropBoundsDetector.pixels
                            val byteBufferWrap = ByteBuffer.wrap(pixels)
                            (byteBufferWrap as Buffer).rewind()
                            detectorBitmap.copyPixelsToBuffer(byteBufferWrap)
                            // minLeft starts past any column, and maxRight, top and bottom start
                            // at -1, so the first counted pixel sets them.
                            var minLeft = size + 1
                            val rowPadding = size - drawnWidth
                            var topRowFound = -1
                            var maxRight = -1
                            var bottomRowFound = -1
                            var index = 0
                            val leftBorders = cropBoundsDetector.leftBorders
                            val rightBorders = cropBoundsDetector.rightBorders
                            for (row in 0 until drawnHeight) {
                                var first = -1
                                var last = -1
                                for (column in 0 until drawnWidth) {
                                    // A pixel counts when its unsigned byte exceeds 40; masking
                                    // with 0xff is needed because Byte is signed, so byte -56
                                    // reads as 200.
                                    if ((pixels[index].toInt() and 0xff) > 40) {
                                        if (first == -1) {
                                            first = column
                                        }
                                        last = column
                                    }
                                    index++
                                }
                                // Skips the unused tail of each size-wide row: size 500 with
                                // drawnWidth 490 skips 10 bytes.
                                index += rowPadding
                                // Rows without a counted pixel store -1 in both border arrays.
                                leftBorders[row] = first.toFloat()
                                rightBorders[row] = last.toFloat()
                                if (first != -1) {
                                    if (topRowFound == -1) {
                                        topRowFound = row
                                    }
                                    minLeft = Math.min(minLeft, first)
                                    maxRight = Math.max(maxRight, last)
                                    bottomRowFound = row
                                }
                            }
                            // Borders are smoothed and rects filled only if some pixel counted;
                            // otherwise boundsRect keeps zero size.
                            if (topRowFound != -1 && maxRight != -1) {
                                // Both border arrays are smoothed over the found row span, with 1
                                // for the left side and -1 for the right.
                                CropBoundsDetector.smoothBorder(1, topRowFound, bottomRowFound, leftBorders)
                                CropBoundsDetector.smoothBorder(-1, topRowFound, bottomRowFound, rightBorders)
                                for (row in 0 until drawnHeight) {
                                    if (!(leftBorders[row] <= -1.0f)) {
                                        val right = rightBorders[row]
                                    }
                                }
                                // The bounds hold inclusive indexes of the first and last counted
                                // column and row.
                                boundsRect.left = minLeft
                                boundsRect.right = maxRight
                                boundsRect.top = topRowFound
                                boundsRect.bottom = bottomRowFound
                                // The inner box starts as 2x2 around the bounds' centre: bounds
                                // 10..90 by 20..60 give centre (50, 40) and a box 49..51 by
                                // 39..41.
                                val centerX = (minLeft + maxRight) / 2
                                val centerY = (topRowFound + bottomRowFound) / 2
                                innerRect.left = centerX - 1
                                innerRect.right = centerX + 1
                                innerRect.top = centerY - 1
                                innerRect.bottom = centerY + 1
                                // Grow the inner rect while all four corners stay on opaque pixels
                                while (true) {
                                    // Each pass grows every side by 1; growth stops once left or
                                    // top reaches 0 or a corner byte is 40 or below.
                                    val left = innerRect.left
                                    if (left <= 0) {
                                        break
                                    }
                                    val top = innerRect.top
                                    if (top <= 0) {
                                        break
                                    }
                                    val topRowOffset = top * size
                                    if ((pixels[topRowOffset + left].toInt() and 0xff) <= 40) {
                                        break
                                    }
                                    val right = innerRect.right
                                    if ((pixels[topRowOffset + right].toInt() and 0xff) <= 40) {
                                        break
                                    }
                                    val bottom = innerRect.bottom
                                    val bottomRowOffset = bottom * size
                                    if ((pixels[bottomRowOffset + left].toInt() and 0xff) <= 40 || (pixels[bottomRowOffset + right].toInt() and 0xff) <= 40) {
                                        break
                                    }
                                    innerRect.left = left - 1
                                    innerRect.right = right + 1
                                    innerRect.top = top - 1
                                    innerRect.bottom = bottom + 1
                                }
                            }
                            val rect6 = rectArr[0]
                            // scale is min(1, maxSize / longer side), and dividing by it maps
                            // detector coordinates back to the bitmap. A 490x240 bitmap with
                            // maxSize 500 gives 1.0, leaving the bounds unchanged.
                            val scale = Math.min(1.0f, cropPhotoActivity.boundsDetector.maxSize.toFloat() / Math.max(cropPhotoActivity.currentBitmap.getWidth(), cropPhotoActivity.currentBitmap.getHeight()))
                            rect6.top = (rect6.top / scale).toInt()
                            val srcTop = rect6.top
                            rect6.right = (rect6.right / scale).toInt()
                            val srcRight = rect6.right
                            rect6.left = (rect6.left / scale).toInt()
                            val srcLeft = rect6.left
                            rect6.bottom = (rect6.bottom / scale).toInt()
                            val srcBottom = rect6.bottom
                            val rect7 = rectArr[1]
                            val rect8 = rectArr[2]
                            rect8.width()
                            rect8.height()
                            rect7.width()
                            rect7.height()
                            // The result takes the bounds' size, and the bounded region of
                            // currentBitmap is drawn into it.
                            cropPhotoActivity.resultBitmap = Bitmap.createBitmap(rect6.width(), rect6.height(), Bitmap.Config.ARGB_8888)
                            val canvas3 = Canvas(cropPhotoActivity.resultBitmap)
                            canvas3.drawBitmap(cropPhotoActivity.currentBitmap, Rect(srcLeft, srcTop, srcRight, srcBottom), Rect(0, 0, rect6.width(), rect6.height()), null)
                        } else {
                            // The result takes the frame's size, and the image and then the frame
                            // are drawn unscaled at the origin. The frame therefore ends up on
                            // top, and image pixels beyond the frame's size are cut off.
                            cropPhotoActivity.resultBitmap = Bitmap.createBitmap(cropPhotoActivity.frameBitmap.getWidth(), cropPhotoActivity.frameBitmap.getHeight(), Bitmap.Config.ARGB_8888)
                            val canvas4 = Canvas(cropPhotoActivity.resultBitmap)
                            canvas4.drawBitmap(cropPhotoActivity.currentBitmap, Matrix(), null)
                            canvas4.drawBitmap(cropPhotoActivity.frameBitmap, Matrix(), null)
                        }
                        val resultBitmap = cropPhotoActivity.resultBitmap
                        val uri = cropPhotoActivity.photoUri
                        val currentTimeMillis = System.currentTimeMillis()
                        // The crop and source files share one millisecond timestamp, so the pair
                        // can be matched by name in the external cache directory.
                        val file = File(cropPhotoActivity.getExternalCacheDir(), "${currentTimeMillis}_crop.png")
                        try {
                            file.createNewFile()
                            val fileOutputStream = FileOutputStream(file)
                            // PNG is lossless, so the quality value 100 has no effect; a write
                            // failure is only logged, and the URI is still returned.
                            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                            fileOutputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val sourceFile = File(cropPhotoActivity.getExternalCacheDir(), "${currentTimeMillis}_source.png")
                        try {
                            sourceFile.createNewFile()
                            val sourceOutputStream = FileOutputStream(sourceFile)
                            // Copies the originally picked image from photoUri in 8 KB chunks. If
                            // the resolver returns null, the !! throws NullPointerException, which
                            // this IOException catch does not handle.
                            val inputStream = cropPhotoActivity.getContentResolver().openInputStream(uri)!!
                            val buffer = ByteArray(8192)
                            var count = inputStream.read(buffer)
                            // The loop ends when read returns -1 at end of stream, or 0.
                            while (count > 0) {
                                sourceOutputStream.write(buffer, 0, count)
                                count = inputStream.read(buffer)
                            }
                            sourceOutputStream.flush()
                            sourceOutputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val uris = arrayOf(Uri.fromFile(sourceFile), Uri.fromFile(file))
                        val resultIntent = Intent()
                        // The source URI goes under "selected_photo_file_path" and the crop URI
                        // under "selected_crop_photo_path", returned with result -1.
                        resultIntent.putExtra("selected_photo_file_path", uris[0])
                        resultIntent.putExtra("selected_crop_photo_path", uris[1])
                        cropPhotoActivity.setResult(-1, resultIntent)
                        cropPhotoActivity.finish()
                    }
                } else {
                    // Any other clicked id closes the activity without a result.
                    cropPhotoActivity.finish()
                }
            }
            16 -> {
                val intentView = this.target as IntentView
                // A null intent makes the click a no-op, and any launch failure, including no
                // matching activity, is swallowed.
                if (intentView.clockIntent != null) {
                    try {
                        intentView.getContext().startActivity(intentView.clockIntent)
                    } catch (e: Exception) {
                    }
                }
            }
            17 -> {
                val actionView = this.target as ActionView
                // Same pattern as branch 16, using the action view's intent.
                if (actionView.intent != null) {
                    try {
                        actionView.getContext().startActivity(actionView.intent)
                    } catch (e: Exception) {
                    }
                }
            }
            18 -> {
                // Reports the toolbar event "search_SE_toolbar" to MobclickAgent using the
                // activity's application context.
                MobclickAgent.onEvent((this.target as SearchActivity).appContext, "search_SE_toolbar")
            }
            else -> {
                // Catches every kind outside 0 to 19, so an unknown kind is cast to
                // ClockIos4x4Widget; it launches the clock intent the same guarded way.
                val widget = this.target as ClockIos4x4Widget
                if (widget.clockIntent != null) {
                    try {
                        widget.getContext().startActivity(widget.clockIntent)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
