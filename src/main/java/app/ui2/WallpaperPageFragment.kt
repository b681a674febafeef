/*
 * Shows one wallpaper category from the serializable "wallpaper_data" argument as a two-column
 * staggered grid, with a check icon, a count and a title. onCreateView starts WallpaperLoadBlock
 * on the IO dispatcher through the fragment's own coroutine scope and attaches an ErrorCallback on
 * completion. The block receives a shared reference holding a copy of CacheDirs.items, together
 * with the fragment.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import beans.WallpaperDataBean
import util.CacheDirs
import app.readonly.ErrorCallback
import app.databinding.WallpaperPageBinding
import app.decoration.GridItemDecoration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.Dispatchers
import async.CoroutineLauncher
import com.weather.widget.ClickDispatcher
import java.util.Objects
import kotlin.jvm.internal.Ref
import com.welrovan.os14.launcher.R

class WallpaperPageFragment : Fragment(), TaskScope {

    lateinit var binding: WallpaperPageBinding
    lateinit var wallpaperData: WallpaperDataBean
    val scope = MainScope()
    /**
     * Coroutines launched with this fragment as their scope run in the MainScope context.
     */
    override val coroutineContext get() = scope.coroutineContext
    val itemDecoration = GridItemDecoration()
    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    val adapter = WallpaperGridAdapter(this)
    val items = java.util.ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The argument must be present and must be a WallpaperDataBean, or this line throws.
        wallpaperData =
            requireArguments().getSerializable("wallpaper_data") as WallpaperDataBean
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallpaper_page, container, false)

        items.clear()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(itemDecoration)
        // checked is recomputed from CacheDirs on every view creation, and it selects either the
        // tab_y icon or the tab_n icon.
        wallpaperData.checked = CacheDirs.contains(context, wallpaperData.title)
        binding.checkIcon.setImageResource(if (wallpaperData.checked) R.drawable.tab_y else R.drawable.tab_n)
        binding.checkIcon.setOnClickListener(ClickDispatcher(this, 9))
        binding.countText.text = wallpaperData.count.toString()
        binding.titleText.text = wallpaperData.title
        // Shared with the loading block, which may replace the list
        val cachedItems = Ref.ObjectRef<java.util.ArrayList<*>>()
        // A copy, so the loading block can work on or replace the list without touching
        // CacheDirs.items.
        cachedItems.element = ArrayList(CacheDirs.items)
        Objects.toString(wallpaperData.data)
        CoroutineLauncher.launch(this, Dispatchers.IO, WallpaperLoadBlock(cachedItems, this, null), 2)
            .invokeOnCompletion(ErrorCallback(this, 2))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The layout manager field outlives the view, and a layout manager cannot be attached to
        // two RecyclerViews, so it is detached before a new view reuses it.
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    /** The wallpapers this page shows, set by WallpaperLoadBlock once loaded. */
    @Volatile
    @JvmField
    var cursor: List<Any?> = emptyList()

}
