/*
 * Runs one of four jobs chosen by type, reading task, arg and callback as different concrete types
 * in each branch, so a mismatched argument throws ClassCastException. Type 0 stores a list on a
 * CustomBehavior and reports it through a ResultCallback. Type 1 loads weather for the saved city
 * code and posts a WeatherUpdateRunnable. Type 2 fetches a wallpaper drawable and passes its
 * bitmap to BitmapUtils. Any other type sets a folder background item and its file path on the
 * config activity.
 */
package app.tasks2

import android.app.WallpaperManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import callbacks.ResultCallback
import com.bumptech.glide.e_2
import com.bumptech.glide.f
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity.BgItem
import com.weather.widget.WeatherLoader
import com.weather.widget.WeatherUpdateRunnable
import com.weather.widget.WidgetWeatherActivity
import java.io.File
import app.preview.BitmapCallback
import wallpaper.BitmapUtils
import wallpaper.WallpaperRenderer
import weatherview.DepthComparator
import weatherview.PetalParticle

class TaskRunnable(val task: Any?, val arg: Any?, val type: Int, val callback: Any?) :
    Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val customBehavior = this.task as CustomBehavior
                customBehavior.items = this.arg as MutableList<*>
                val res = customBehavior.items
                (this.callback as ResultCallback<List<*>>?)?.run {
                    // A null callback skips reporting; an empty list goes to onError(null) instead
                    // of onSuccess.
                    if (res.isNotEmpty())
                        onSuccess(customBehavior.items)
                    else
                        onError(null)
                }
            }
            1 -> {
                val dc = this.task as DepthComparator
                val settings = WidgetWeatherActivity.settingsOf(dc.context)
                val cityCode = WidgetWeatherActivity.cityCodeOf(settings)
                // TextUtils.isEmpty treats null as empty, so a missing city code ends the job
                // without loading.
                if (!TextUtils.isEmpty(cityCode)) {
                    val loader = this.arg as WeatherLoader
                    val loadWeather = e_2.D(cityCode, loader)
                    // A null load result posts nothing.
                    if (loadWeather != null) {
                        dc.post(
                            WeatherUpdateRunnable(
                                this.callback as PetalParticle,
                                loadWeather,
                                1,
                                loader
                            )
                        )
                    }
                }
            }
            2 -> {
                val wallpaperRenderer = this.task as WallpaperRenderer
                val screenSize = wallpaperRenderer.screenSize()
                val rect = this.arg as Rect
                // The horizontal margins are summed, and the left share becomes the alignment:
                // with screen width 1080, left 200 and right 1000, width is 200 + 80 = 280 and f1
                // ≈ 0.714. Zero margins give 0.5 and avoid dividing by zero.
                val width = rect.left + (screenSize.x - rect.right)
                val f1 =
                    if (width == 0) 0.5f else rect.left.toFloat() / width.toFloat()
                // Same as above for vertical: top margin over the sum of top and bottom margins,
                // or 0.5 when both are zero.
                val height = rect.top + (screenSize.y - rect.bottom)
                val f2 =
                    if (height == 0) 0.5f else rect.top.toFloat() / height.toFloat()
                // When f.D() is true, the built-in wallpaper is requested at the rect's size,
                // unscaled, aligned by f1 and f2; otherwise the current wallpaper drawable is
                // used.
                val drawable = if (f.D()) WallpaperManager.getInstance(wallpaperRenderer.context)
                    .getBuiltInDrawable(
                        rect.width(),
                        rect.height(),
                        false,
                        f1,
                        f2
                    ) else WallpaperManager.getInstance(wallpaperRenderer.context).drawable
                // The drawable must be a BitmapDrawable, or the cast throws.
                BitmapUtils.apply(this.callback as BitmapCallback, (drawable as BitmapDrawable).bitmap)
            }
            else -> {
                val bgItem = this.task as BgItem
                val activity = this.arg as FolderSuperConfigActivity
                val file = this.callback as File
                val currFolderBgItem = bgItem.superFolderBgItem
                activity.folderBgItem = currFolderBgItem
                // The !! throws if superFolderBgItem was null.
                activity.folderBgItem!!.filePath = file.absolutePath
                activity.folderSuperLayout.updateBgFilePath(currFolderBgItem)
            }
        }
    }
}
