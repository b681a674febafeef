/*
 * Shows the detail screen for one theme, which arrives as a ThemeItem under "theme_data" in the
 * launching intent. onCreate reads that item first. It then builds the data-bound layout, a
 * horizontally snapping header list, and a recommendation list whose items load on an IO coroutine
 * and are handed to the preview adapter when loading completes. The adapters and click listeners
 * receive the activity itself, so binding and dataBean are available to them through the getters
 * once onCreate has assigned them. A theme counts as downloaded when its file exists on disk, and
 * startDownload runs the transfer on the AsyncTask thread pool.
 */
package com.welrovan.theme.store

import android.os.AsyncTask
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import model.ThemeItem
import app.binding.BaseThemeBinding as ThemeDetailBinding
import completion.ItemFactoryProxy
import com.android.customization.picker.theme.ActionClickListener
import com.welrovan.os14.launcher.compat.MediaCompat
import com.welrovan.theme.store.view.ThemeDetailHeaderBehavior
import com.weather.widget.ClickDispatcher
import helper.ActivityHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.theme.list.DownloadTask
import app.theme.list.PreviewAdapter
import app.theme.list.ThemeDetailAdapter
import app.theme.list.ThemeDetailLoader

class ThemeDetailActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_MODE = 0
        const val REQUEST_CODE = 1001
        @JvmField
        var sState = 0
    }

    private lateinit var binding: ThemeDetailBinding
    var toolbarHeight = 0
    private lateinit var dataBean: ThemeItem
    @JvmField
    val items = ArrayList<Any>()

    /**
     * Valid only after onCreate assigns binding; reading it earlier throws
     * UninitializedPropertyAccessException, and the same holds for getDataBean.
     */
    fun getBinding(): ThemeDetailBinding {
        return binding;
    }

    fun getDataBean(): ThemeItem {
        return dataBean;
    }

    fun isDownloaded(): Boolean {
        // The path is mImgFilePath joined directly to the name with no separator added, so
        // mImgFilePath must end in one, e.g. "/a/themes/" + "Ocean" gives /a/themes/Ocean.
        var f = File(getDataBean().mImgFilePath + getDataBean().name);
        return f.exists();
    }

    fun startDownload() {
        // When this check returns false, a long toast reports the network as unavailable and no
        // task is started.
        if (!com.bumptech.glide.d.v()) {
            Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_LONG).show();
            return;
        }
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queueing on the serial default executor.
        DownloadTask(this, getDataBean().downloadUrl, getDataBean().mImgFilePath, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On Lollipop and later, the window drops translucent status and draws its own system bar
        // backgrounds before MediaCompat adjusts it further.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            MediaCompat.setupWindow(window)
        }
        toolbarHeight = resources.getDimension(R.dimen.top_bar_height).toInt()
        ActivityHelper.init(this)
        intent.getBooleanExtra("back_to_store", false)
        // The cast throws if the extra is missing or is not a ThemeItem; it runs before the
        // binding and adapters are created.
        dataBean = intent.getSerializableExtra("theme_data") as ThemeItem
        binding = DataBindingUtil.setContentView(this, R.layout.theme_detail_layout)
        val slipAdapter = ThemeDetailAdapter(this, this)
        binding.headerRecycler.adapter = slipAdapter
        binding.headerRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The params are rebuilt as CoordinatorLayout params so a behavior can be attached, which
        // only takes effect while the header is a direct child of a CoordinatorLayout.
        val params = CoordinatorLayout.LayoutParams(binding.headerRecycler.layoutParams)
        params.behavior = ThemeDetailHeaderBehavior(this, null)
        binding.headerRecycler.layoutParams = params
        // Makes each fling settle with one header item snapped into place, like a pager.
        PagerSnapHelper().attachToRecyclerView(binding.headerRecycler)
        binding.headerRecycler.addItemDecoration(slipAdapter.decoration)
        binding.themeTitle.text = getDataBean().name
        // A size of 12 is shown as "12M".
        binding.themeSize.text = "" + getDataBean().size +"M";
        binding.likeCount.text = "" + getDataBean().likeCount;
        binding.likeButton.setImageResource(if (getDataBean().isLiked) R.drawable.store_like else R.drawable.store_like_normal)
        binding.likeButton.setOnClickListener(ActionClickListener(this, 5))
        val previewAdapter = PreviewAdapter(this, this)
        binding.recommendList.adapter = previewAdapter
        binding.recommendList.addItemDecoration(previewAdapter.decoration)
        binding.recommendList.layoutManager = previewAdapter.layoutManager
        // GlobalScope ties this IO job to no lifecycle; when the job completes, the
        // ItemFactoryProxy handler passes the result to previewAdapter.
        GlobalScope.async(Dispatchers.IO, block = ThemeDetailLoader(this, null))
            .invokeOnCompletion(ItemFactoryProxy(previewAdapter, 1))
        // Push the header list down by the item height, its margin and the fill space
        val padding = resources.getDimensionPixelOffset(R.dimen.theme_slip_item_height)
        val marginBottom = resources.getDimensionPixelOffset(R.dimen.theme_slip_margin)
        // For example, a fill of 40, an item height of 200 and a margin of 16 add 256 px to the
        // header's existing top padding.
        val marginTop = resources.getDimensionPixelOffset(R.dimen.theme_detail_fill) + padding + marginBottom
        binding.headerRecycler.setPadding(binding.headerRecycler.paddingLeft,
            binding.headerRecycler.paddingTop + marginTop,
            binding.headerRecycler.paddingRight,
            binding.headerRecycler.paddingBottom
        )
        // Only an already downloaded theme starts with the use-theme label; completeText below
        // sets the same label for when a download finishes.
        if (isDownloaded()) {
            binding.downloadButton.currentText = resources.getString(R.string.store_use_theme)
            binding.downloadButton.invalidate()
        }
        binding.downloadButton.completeText = resources.getString(R.string.store_use_theme)
        binding.downloadButton.invalidate()
        binding.downloadButton.setOnClickListener(ClickDispatcher(this, 1))
    }
}
