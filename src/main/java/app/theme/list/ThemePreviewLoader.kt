package app.theme.list

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Fills the shared preview cache with up to 12 installed app icons drawn in the previewed theme's icon style. */
class ThemePreviewLoader(val activity: ThemePreviewActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val icons = drawIcons(activity)
        withContext(Dispatchers.Main) {
            ThemePreviewActivity.previewCache.clear()
            ThemePreviewActivity.previewCache.addAll(icons)
            activity.getBinding().iconList.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun drawIcons(activity: ThemePreviewActivity): List<Bitmap> {
            val pm = activity.packageManager
            val size = (48 * activity.resources.displayMetrics.density).toInt()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            return pm.queryIntentActivities(launcher, 0).take(12).map {
                val drawable = activity.getThemeUtil().createDrawable(activity, it.loadIcon(pm), size, 0)
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                drawable.setBounds(0, 0, size, size)
                drawable.draw(Canvas(bitmap))
                bitmap
            }
        }
    }
}
