package app.theme.list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.welrovan.theme.store.view.WallpaperPreviewItemView
import kotlinx.coroutines.CoroutineScope
import theme.model.WallpaperItem
import util.CacheDirs
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

/** Keeps the full image loaded for a preview as its wallpaper's preview file (fileName.jpg in the cache folder). */
class PreviewImageJob(val drawable: Drawable, val view: WallpaperPreviewItemView, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        save(drawable, view.wallpaper)
    }

    companion object {
        @JvmStatic
        fun save(drawable: Drawable, wallpaper: WallpaperItem?) {
            if (wallpaper == null) return
            val file = File(CacheDirs.cacheDir, wallpaper.fileName + ".jpg")
            if (file.exists()) return
            val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
            ).also {
                drawable.setBounds(0, 0, it.width, it.height)
                drawable.draw(Canvas(it))
            }
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }
}
