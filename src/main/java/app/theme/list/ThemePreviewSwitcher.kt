package app.theme.list

import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Redraws the preview icons after the icon style was changed in the picker. */
class ThemePreviewSwitcher(val activity: ThemePreviewActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val icons = ThemePreviewLoader.drawIcons(activity)
        withContext(Dispatchers.Main) {
            ThemePreviewActivity.previewCache.clear()
            ThemePreviewActivity.previewCache.addAll(icons)
        }
    }
}
