/*
 * Hosts a single online wallpaper page in a ViewPager with a matching tab. It listens for an
 * online-wallpaper broadcast through a WallpaperReceiver that is registered in onCreate and
 * unregistered in onDestroy. onCreateView builds a fresh WallpaperFeedView each time and sets
 * firstLoad, so onStart loads that view's data once. currentPage keeps the page selection and the
 * tab selection in step.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding.WallpaperFeedBinding
import themelist.ViewPagerAdapter as ViewListPagerAdapter
import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.fragment.WallpaperReceiver
import com.welrovan.theme.store.view.WallpaperFeedView
import app.actions.ViewClickDispatcher
import com.welrovan.os14.launcher.R

class WallpaperFeedFragment : ThemeFragment(), ViewPager.OnPageChangeListener {

    lateinit var binding: WallpaperFeedBinding
    /**
     * Views shown by the pager, in tab order; rebuilt on every onCreateView.
     */
    val pages: ArrayList<Any> = arrayListOf()
    var currentPage = 0
    /**
     * Set in onCreateView, so each newly built feed view loads once in the following onStart.
     */
    var firstLoad = true
    lateinit var receiver: BroadcastReceiver
    lateinit var wallpaperFeedView: WallpaperFeedView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WpaperConfigService.start(context)
        receiver = WallpaperReceiver(this)
        context?.let {
            // Registered as not exported, so other apps cannot deliver broadcasts to this
            // receiver.
            ContextCompat.registerReceiver(
                it,
                receiver,
                IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_wallpaper_feed, container, false)
        wallpaperFeedView = WallpaperFeedView(requireContext(), null)
        wallpaperFeedView.setup(null)
        activity?.window?.setBackgroundDrawable(null)

        pages.clear()
        pages.add(wallpaperFeedView)
        firstLoad = true
        binding.tabs.addTab(
            0,
            getString(R.string.online),
            { binding.viewPager.currentItem = 0 }
        )
        currentPage = 0
        // Adapter, current item and tab are set before this fragment is added as page listener, so
        // the setup does not call onPageSelected.
        binding.viewPager.adapter = ViewListPagerAdapter(pages)
        binding.viewPager.currentItem = currentPage
        binding.tabs.selectTab(currentPage)
        binding.viewPager.addOnPageChangeListener(this)
        binding.tabs.bindViewPager(binding.viewPager)

        val packageName = context?.packageName
        val isPie = "launcher.pie.launcher" == packageName
        val isMi = "launcher.mi.launcher" == packageName
        val isNote10 = "launcher.note10.launcher" == packageName
        val isD3d = "launcher.d3d.launcher" == packageName
        // The 3D wallpaper button appears only for these four host package names, and its click
        // broadcasts to that package.
        if (isPie || isMi || isNote10 || isD3d) {
            binding.wallpaper3dButton.visibility = View.VISIBLE
            binding.wallpaper3dButton.setOnClickListener(ActionClickListener(0, packageName, this))
        }
        binding.actionButton.setOnClickListener(ViewClickDispatcher(this, 4))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fails fast if the feed view was never created
        wallpaperFeedView
        try {
            // Unregistering throws if the receiver was never registered, for example when context
            // was null in onCreate; the exception is ignored.
            context?.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    override fun onPageScrolled(i: Int, f: Float, i2: Int) {
    }

    override fun onPageSelected(i: Int) {
        // The guard keeps the pager and tabs from re-selecting the page they already show.
        if (currentPage != i) {
            currentPage = i
            binding.viewPager.currentItem = currentPage
            binding.tabs.selectTab(currentPage)
        }
    }

    override fun onPageScrollStateChanged(i: Int) {
    }

    override fun onStart() {
        super.onStart()
        // Fails fast if the feed view was never created
        wallpaperFeedView
        // Data loads once per feed view, not on every onStart.
        if (firstLoad) {
            wallpaperFeedView.loadData()
            firstLoad = false
        }
    }

}
