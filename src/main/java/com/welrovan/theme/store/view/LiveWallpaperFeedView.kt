package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.FrameRecyclerBinding
import app.store.LiveWallpaperFeedAdapter
import com.bumptech.glide.request.RequestOptions
import com.welrovan.os14.launcher.R

/** The live wallpaper grid of the store; FeedCacheStore fills [wallpapers] from a feed. */
class LiveWallpaperFeedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val wallpapers = ArrayList<Any?>()
    val spanCount = 2
    val itemMargin = (8 * resources.displayMetrics.density).toInt()
    val requestOptions = RequestOptions().placeholder(R.drawable.ic_favorite)
    val binding: FrameRecyclerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true)!!
    val adapter = LiveWallpaperFeedAdapter(this)

    init {
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)
        binding.recyclerView.adapter = adapter
    }
}
