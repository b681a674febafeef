/*
 * Plays one of two roles chosen by its constructor. Built over a Context, it stores ColorEntry
 * records in SharedPreferences as pipe-joined strings keyed by id. Built over a KeyEvent.Callback
 * that is a LiveWallpaperFeedView, it acts as the feed callback and fills that view with a random
 * sample of new wallpapers. store holds whichever object was passed, and each method casts it, so
 * calling the preference methods on a callback-built instance, or updateFeed on a context-built
 * one, fails the cast.
 */
package app.store

import android.content.Context
import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.View
import com.android.customization.model.color.ColorEntry
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import feedsource.FeedCallbacks
import java.util.Collections
import java.util.regex.Pattern

class FeedCacheStore : FeedCallbacks {
    val store: Any

    constructor(context: Context) {
        store =
            context.getSharedPreferences("rahmen_share_pre", Context.MODE_MULTI_PROCESS)
    }

    constructor(callback: KeyEvent.Callback) {
        store = callback
    }

    fun loadEntry(id: Int): ColorEntry? {
        // An empty string marks a missing entry and yields null.
        val serialized = (store as SharedPreferences).getString(id.toString() + "", "")
        if (serialized != "") {
            val entry = ColorEntry(2)
            entry.key = id

            // Format is |file1|file2|...|name: the name is everything after the last pipe.
            // Example: "|a.png|b.png|Sky" gives name Sky and files a.png and b.png.
            val splitIndex = serialized!!.lastIndexOf("|")
            var name: String? = null
            val files: MutableList<String>?

            if (splitIndex <= 0) {
                name = serialized.substring(splitIndex + 1)

            } else {
                name = serialized.substring(splitIndex + 1)
                val strFiles = serialized.substring(0, splitIndex)
                val list = Pattern.compile("\\|").split(strFiles)
                files = ArrayList()
                // the first part is the empty text before the leading separator
                for (i in 1 until list.size) {
                    files.add(list[i])
                }
                entry.files = files
            }

            entry.name = name
            return entry
        }

        return null
    }

    fun saveEntry(entry: ColorEntry) {
        val files = entry.files as List<*>?
        val name = entry.name as String?
        val key = entry.key
        // The leading pipe produces the empty first part that loadEntry skips; with no files the
        // result is "|name".
        var encodedFiles = "|"
        var iterator = files!!.iterator()
        while (iterator.hasNext()) {
            val file = iterator.next()
            encodedFiles = encodedFiles + (file as String) + "|"
        }
        encodedFiles += name
        (store as SharedPreferences).edit().putString(key.toString() + "", encodedFiles).commit()
    }

    fun clearEntry(context: Context, id: Int) {
        // The entry is read before its key is removed, so its files can still be deleted from app
        // storage afterwards.
        val entry = loadEntry(id)
        (store as SharedPreferences).edit().remove(id.toString() + "").commit()
        if (entry == null) return
        val files = entry.files as List<*>? ?: return
        for (i in files.indices) {
            context.deleteFile(files[i] as String)
        }
    }

    override fun onFeedReset() {}

    override fun updateFeed(
        newItems: ArrayList<Any?>?,
        allItems: ArrayList<Any?>?
    ) {
        if (com.bumptech.glide.e_2.y(newItems)) {
            val feedView = store as LiveWallpaperFeedView
            feedView.wallpapers.clear()

            // A shuffled copy is sampled, so newItems keeps its order; example: 50 new items give
            // 20 random ones, and 8 give all 8 in random order.
            val shuffled = newItems!!.toMutableList()
            Collections.shuffle(shuffled)
            feedView.wallpapers.addAll(shuffled.subList(0, Math.min(20, newItems.size)))

            // contentView is hidden once there is something to show; it is not made visible again
            // here when the list is empty.
            if (feedView.wallpapers.size > 0) feedView.binding.contentView.setVisibility(View.GONE)
            feedView.adapter.notifyDataSetChanged()
        }
    }

    override fun onFeedFailed(
        newItems: ArrayList<Any?>?,
        allItems: ArrayList<Any?>?
    ) {
    }
}
