package com.welrovan.theme.store.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.FrameRecyclerBinding
import app.store.FeedErrorHandler
import app.store.WallpaperFeedAdapter
import com.welrovan.os14.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import model.WallpaperItem2
import util.CacheDirs

/** The online wallpaper grid: the available wallpapers of the saved wallpaper config. */
class WallpaperFeedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    CoroutineScope by MainScope() {

    val wallpapers = ArrayList<Any>()
    lateinit var binding: FrameRecyclerBinding
    lateinit var adapter: WallpaperFeedAdapter

    fun setup(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true)
        adapter = WallpaperFeedAdapter(this)
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)
        binding.recyclerView.adapter = adapter
    }

    /** Reads the saved config in the background; FeedErrorHandler shows the result. */
    fun loadData() {
        binding.contentView.visibility = View.VISIBLE
        launch(Dispatchers.IO) {
            val loaded = ArrayList<Any>()
            val json = CacheDirs.readWallpaperConfig()
            if (!json.isNullOrEmpty()) {
                for (bean in CacheDirs.parseWallpapers(json)) {
                    if (bean.isAvailable) loaded.add(WallpaperItem2(bean.name, bean.url).apply { id = bean.name })
                }
            }
            synchronized(wallpapers) {
                wallpapers.clear()
                wallpapers.addAll(loaded)
            }
        }.invokeOnCompletion(FeedErrorHandler(this))
    }
}
