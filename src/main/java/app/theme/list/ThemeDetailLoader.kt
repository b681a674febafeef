package app.theme.list

import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.config.ThemeConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ThemeItem
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Finds the themes to recommend on a detail screen: the store config's other themes of the same first
 * category. They are added to the activity's items on the main thread.
 */
class ThemeDetailLoader(val activity: ThemeDetailActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = ThemeConfigService.getThemesJson() ?: return
        val current = activity.getDataBean()
        val found = ArrayList<ThemeItem>()
        val themes = JSONObject(json).optJSONArray("themes") ?: return
        for (i in 0 until themes.length()) {
            val theme = themes.getJSONObject(i)
            val item = ThemeItem()
            item.name = theme.optString("theme_name")
            item.likeCount = theme.optInt("theme_like")
            theme.optJSONArray("theme_preview")?.let { for (j in 0 until it.length()) item.previewUrls.add(it.getString(j)) }
            theme.optJSONArray("category_name")?.let { for (j in 0 until it.length()) item.categoryNames.add(it.getString(j)) }
            item.previewUrl = item.previewUrls.firstOrNull()
            item.category = item.categoryNames.firstOrNull()
            if (item.name != current.name && item.category != null && item.category == current.category) {
                found.add(item)
            }
        }
        withContext(Dispatchers.Main) { activity.items.addAll(found) }
    }
}
