package app.theme.list

import android.graphics.drawable.Drawable
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keeps the full image loaded on the detail pager as the preview file of the wallpaper at [index]. */
class WallpaperApplyJob(val drawable: Drawable, val activity: WallpaperDetailPagerActivity, val index: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PreviewImageJob.save(drawable, activity.wallpaperList().getOrNull(index))
    }
}
