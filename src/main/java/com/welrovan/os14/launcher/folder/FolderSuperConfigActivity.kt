/*
 * Configures one super folder passed in through the static sFolderInfo: whether an upward swipe
 * opens it, which background it uses and its grid size. onCreate loads the saved swipe flag and
 * background, and inflates a FolderSuperLayout preview. It then sets up a four-column list whose
 * rows initData builds, and requests the background list from a remote config; each answer refills
 * folderBgItems, and onResult then rebuilds the rows. CfgAdapter maps CfgItem.type to a holder
 * kind, and ViewPager2Adapter builds nested grids from the same background list. saveAndClose
 * stores the choices under keys suffixed by the folder id and returns the id and the preview's
 * spans as the activity result.
 */
package com.welrovan.os14.launcher.folder

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.clicks.ClickHandler
import app.dispatch.RunTask
import app.tasks2.TaskRunnable
import ui.GridClickListener
import ui.SwipeGestureListener
import com.android.customization.picker.theme.o_2
import com.bumptech.glide.d
import com.google.android.material.snackbar.a_2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrovan.os14.launcher.FolderInfo
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.databinding.FolderSuperConfigMainLayoutBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionBackgroundBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionGridBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionSwipeActionBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionTitleBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigTabLayoutBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigViewPagerBinding
import com.lib.request.NodeBean
import com.lib.request.Request
import prefs.IconStore
import util.FeatureFlags

class FolderSuperConfigActivity : AppCompatActivity() {
    companion object {
        const val defaultIndex: Int = 0

        /**
         * Preference file shared by every folder; the two key prefixes below get "_<folderId>"
         * appended, so folder id 7 stores its flag under "super_folder_swipe_gesture_7".
         */
        const val SUPER_FOLDER_PREF_NAME = "super_folder_pref_name"
        const val SUPER_FOLDER_SWIPE_GESTURE = "super_folder_swipe_gesture"
        const val SUPER_FOLDER_BG = "super_folder_bg"

        /**
         * Static handoff that the caller must set before launching; it is shared by every
         * instance, onCreate finishes at once when it is null, and onDestroy clears it.
         */
        @JvmField
        var sFolderInfo: FolderInfo? = null

        /**
         * Requires sFolderInfo to be non-null, since each !! throws otherwise. The swipe flag is
         * always written, but the background only when one is selected, so a null folderBgItem
         * leaves any stored background untouched.
         */
        @JvmStatic
        fun saveAndClose(activity: FolderSuperConfigActivity) {
            // The Long id is converted to Int, and that Int is used both in the preference keys
            // and in the result extra.
            val folderId = sFolderInfo!!.id.toInt()
            val gesture = activity.swipeOpenGesture
            IconStore.getInstance(activity).putBoolean(SUPER_FOLDER_PREF_NAME, "${SUPER_FOLDER_SWIPE_GESTURE}_${folderId}", gesture)

            val item = activity.folderBgItem
            if (item != null) {
                val bgId = sFolderInfo!!.id.toInt()
                // The whole SuperFolderBgItem is stored as Gson JSON.
                val json = Gson().toJson(item, SuperFolderBgItem::class.java)
                IconStore.getInstance(activity).putString(SUPER_FOLDER_PREF_NAME, "${SUPER_FOLDER_BG}_${bgId}", json)
            }

            val intent = Intent()
            intent.putExtra("folder_id", sFolderInfo!!.id.toInt())
            // The spans come from the preview layout, not from a GridItem, so the caller receives
            // whatever size folderSuperLayout currently has.
            intent.putExtra("spanX", activity.folderSuperLayout.spanX)
            intent.putExtra("spanY", activity.folderSuperLayout.spanY)
            activity.setResult(RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Loaded in onCreate, shown by the swipe-action radio group (vertical when true, gone when
     * false) and persisted by saveAndClose.
     */
    var swipeOpenGesture = false
    lateinit var binding: FolderSuperConfigMainLayoutBinding
    /**
     * The list backing adapter and the main span lookup; initData replaces its contents in place
     * so both keep referring to it.
     */
    val items = ArrayList<CfgItem>()
    /**
     * Filled by the config callbacks; an item's index here decides its left margin in both
     * decorations.
     */
    val folderBgItems = ArrayList<SuperFolderBgItem>()
    lateinit var adapter: CfgAdapter
    lateinit var folderSuperLayout: FolderSuperLayout
    /**
     * The chosen background; null means nothing is saved on close.
     */
    var folderBgItem: SuperFolderBgItem? = null

    /**
     * type picks both the view holder in CfgAdapter and the span size; type 0 is a full-width
     * section title.
     */
    open class CfgItem {
        var type = 0
        var title: String? = null
        var resourceId: Int = 0
    }

    class SectionItem : CfgItem()
    class BgItem(val superFolderBgItem: SuperFolderBgItem) : CfgItem()
    /**
     * _spanX starts at 4 and setSpanX sets it to 4 again, so spanX is 4 for every grid item; only
     * spanY differs between the 4x1 and 4x2 entries.
     */
    class GridItem(index: Int) : CfgItem(){
        private var _spanX = 4
        var spanY: Int = 1

        fun setSpanX() { _spanX = 4 }

        val spanX: Int
            get() = _spanX
    }

    /**
     * Instance values rather than constants, so the nested adapters reach them through activity;
     * title rows use the literal 0 instead.
     */
    val TYPE_GRID = 1
    val TYPE_BG = 2
    val TYPE_SECTION = 3
    val TYPE_TAB = 4
    val TYPE_VIEWPAGER = 5

    lateinit var viewPagerAdapter: ViewPager2Adapter

    /**
     * CfgAdapter.onBindViewHolder casts every holder to this type, so each holder it creates must
     * extend it; PagerHolder does not, and only ViewPager2Adapter uses it.
     */
    open class ConfigHolder(private val view: View): RecyclerView.ViewHolder(view)
    class SectionTitleHolder(val titleBinding: FolderSuperConfigSectionTitleBinding): ConfigHolder(titleBinding.root)
    class GridHolder(val gridBind: FolderSuperConfigSectionGridBinding): ConfigHolder(gridBind.root)
    class BgHolder(val bgBind: FolderSuperConfigSectionBackgroundBinding): ConfigHolder(bgBind.root)
    class SwipeActionHolder(val bind: FolderSuperConfigSectionSwipeActionBinding): ConfigHolder(bind.root)
    class TabLayoutHolder(val tabBinding: FolderSuperConfigTabLayoutBinding): ConfigHolder(tabBinding.tabLayout)
    class ViewPagerHolder(val viewPagerBinding: FolderSuperConfigViewPagerBinding): ConfigHolder(viewPagerBinding.viewPager)
    class PagerHolder(val rv: RecyclerView): RecyclerView.ViewHolder(rv)

    /**
     * Used both for the main list and for each pager page. tabLayout keeps the tab row from the
     * most recent bind so that a later pager row can be linked to it.
     */
    class CfgAdapter(private val activity: FolderSuperConfigActivity, private val cfgItems: List<CfgItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var tabLayout: TabLayout? = null
            private set

        /**
         * An unknown view type falls back to a plain ConfigHolder around the title layout, which
         * onBindViewHolder then leaves unbound.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = when(viewType) {
                0 -> {
                    val titleBinding = FolderSuperConfigSectionTitleBinding.inflate(activity.layoutInflater, parent, false)
                    SectionTitleHolder(titleBinding)
                }
                activity.TYPE_GRID -> {
                    val gridBinding = FolderSuperConfigSectionGridBinding.inflate(activity.layoutInflater, parent, false)
                    GridHolder(gridBinding)
                }
                activity.TYPE_BG -> {
                    val bgBinding = FolderSuperConfigSectionBackgroundBinding.inflate(activity.layoutInflater, parent, false)
                    BgHolder(bgBinding)
                }
                activity.TYPE_SECTION -> {
                    val actionBinding = FolderSuperConfigSectionSwipeActionBinding.inflate(activity.layoutInflater, parent, false)
                    SwipeActionHolder(actionBinding)
                }
                activity.TYPE_TAB -> {
                    val tabBinding = FolderSuperConfigTabLayoutBinding.inflate(activity.layoutInflater, parent, false)
                    TabLayoutHolder(tabBinding)
                }
                activity.TYPE_VIEWPAGER -> {
                    val binding = FolderSuperConfigViewPagerBinding.inflate(activity.layoutInflater, parent, false)
                    ViewPagerHolder(binding)
                }
                else -> {
                    val titleBinding = FolderSuperConfigSectionTitleBinding.inflate(activity.layoutInflater, parent, false)
                    ConfigHolder(titleBinding.root)
                }
            }

            return holder
        }

        /**
         * When a download succeeds, posts a TaskRunnable carrying the item, the activity and the
         * downloaded file to the UI thread.
         */
        class OnBindDownloadCallback(private val activity: FolderSuperConfigActivity,
                                     private val item: CfgItem, private val imageFile: java.io.File): Request.DownloadCallback { override fun onSuc() { activity.runOnUiThread(TaskRunnable(item, activity, 3, imageFile)) } }

        /**
         * Dispatches on the holder's runtime class, which onCreateViewHolder chose from the item's
         * type.
         */
        override fun onBindViewHolder(holder0: RecyclerView.ViewHolder, position: Int) {
            val holder = holder0 as ConfigHolder
            val item = cfgItems[position]

            if (holder is SectionTitleHolder) {
                holder.titleBinding.title.text = item.title

            } else if (holder is GridHolder) {
                holder.gridBind.gridTv.text = item.title
                // A resourceId of 0 leaves whatever image the holder already shows.
                if (item.resourceId > 0) {
                    holder.gridBind.gridIv.setImageResource(item.resourceId)
                }

                holder.gridBind.root.setOnClickListener(GridClickListener(1, item, activity))
            } else if (holder is TabLayoutHolder) {
                // Tabs are removed and re-added on each bind, so rebinding keeps exactly three
                // tabs labelled like the pager's three pages.
                tabLayout = holder.tabBinding.tabLayout
                if (tabLayout != null) {
                    tabLayout!!.removeAllTabs()
                    tabLayout!!.addTab(tabLayout!!.newTab().setText("4x1"))
                    tabLayout!!.addTab(tabLayout!!.newTab().setText("4x2"))
                    tabLayout!!.addTab(tabLayout!!.newTab().setText("2x2"))
                }

            } else if (holder is ViewPagerHolder) {
                // Links pager and tabs both ways: a page change selects the tab at that index, and
                // a tab selection smooth-scrolls the pager. If the tab row has not been bound yet,
                // tabLayout is null and neither link is made on this bind.
                holder.viewPagerBinding.viewPager.adapter = activity.viewPagerAdapter
                holder.viewPagerBinding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        if (tabLayout != null) {
                            tabLayout!!.selectTab(tabLayout?.getTabAt(position))
                        }
                    }
                })

                if (tabLayout != null) {
                    tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            val index = tab.position
                            holder.viewPagerBinding.viewPager.setCurrentItem(index, true)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {}

                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    })
                }
            } else if (holder is BgHolder) {
                // A BgHolder is only created for TYPE_BG, and only BgItem instances get that type,
                // so the cast holds; name and previewUrl must be non-null or the !! throws.
                item as BgItem
                Request.loadPreview(activity, holder.bgBind.bgIv, item.superFolderBgItem.name!!, item.superFolderBgItem.previewUrl!!, 0)

                holder.bgBind.root.setOnClickListener(a_2(6, item, activity))

            } else if (holder is SwipeActionHolder) {
                // The radio state is restored before the new listener is attached, so restoring it
                // does not trigger that listener.
                holder.bind.actionGroup.check(if (activity.swipeOpenGesture) R.id.action_vertical else R.id.action_gone)
                holder.bind.actionGroup.setOnCheckedChangeListener(SwipeGestureListener(activity, 1))
            }
        }

        override fun getItemCount(): Int {
            return cfgItems.size
        }

        /**
         * The view type is taken directly from CfgItem.type, the same value the span lookups read.
         */
        override fun getItemViewType(position: Int): Int {
            return cfgItems[position].type
        }
    }

    /**
     * Backs the pager with three pages. Each page is a RecyclerView with its own CfgAdapter,
     * filled with one BgItem per entry in folderBgItems at bind time.
     */
    class ViewPager2Adapter(private val activity: FolderSuperConfigActivity, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The item layout's root must be a RecyclerView, or the cast below throws.
            val inflate = activity.layoutInflater.inflate(R.layout.folder_super_config_view_pager2_item, parent, false)
            val rv = inflate as RecyclerView
            return PagerHolder(rv)
        }

        override fun onBindViewHolder(holder0: RecyclerView.ViewHolder, position: Int) {
            val holder = holder0 as PagerHolder
            val data = ArrayList<CfgItem>()
            val pAdapter = CfgAdapter(activity, data)
            when(position) {
                0 -> { activity.folderBgItems.forEach { ar ->
                    val bg = BgItem(ar)
                    bg.type = activity.TYPE_BG
                    data.add(bg)
                }

                }
                1 -> { activity.folderBgItems.forEach { ar ->
                    val bg = BgItem(ar)
                    bg.type = activity.TYPE_BG
                    data.add(bg)
                }

                }
                2 -> { activity.folderBgItems.forEach { ar ->
                    val bg = BgItem(ar)
                    bg.type = activity.TYPE_BG
                    data.add(bg)
                }

                }
            }


            holder.rv.adapter = pAdapter
            // Four columns with background cells taking two spans each gives two backgrounds per
            // row.
            val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            holder.rv.layoutManager = layoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = data[position].type
                    return when(type) {
                        0 -> 4
                        activity.TYPE_SECTION -> 4
                        activity.TYPE_TAB -> 4
                        activity.TYPE_VIEWPAGER -> 4
                        activity.TYPE_GRID, activity.TYPE_BG -> 2
                        else -> 1
                    }
                }
            }

            holder.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // getChildAdapterPosition returns -1 while a view is being removed, and the
                    // offset is then skipped.
                    val position = parent.getChildAdapterPosition(view)
                    // NO_POSITION is -1, returned while a view is being removed, in which case no
                    // offset is applied.
                    if (position == RecyclerView.NO_POSITION) return
                    val viewType = pAdapter.getItemViewType(position)

                    if (viewType == activity.TYPE_BG) {
                        // 设置上下和左侧的间距
                        val itemSpace = FeatureFlags.dpToPx(8f, activity.resources.displayMetrics)
                        outRect.top = itemSpace
                        outRect.bottom = itemSpace

                        // For example, with a 1080-pixel-wide screen and dpToPx(280f) returning
                        // 840, margin is (1080 - 840) / 3 = 80, so even-indexed cells get a left
                        // offset of 80 and odd ones 40.
                        val margin = (activity.resources.displayMetrics.widthPixels - FeatureFlags.dpToPx(280f, activity.resources.displayMetrics)) / 3
                        val item = data.getOrNull(position) ?: return
                        item as BgItem

                        // Parity comes from the item's index in folderBgItems, not its adapter
                        // position; with two cells per row, even indices sit in the left column.
                        // indexOf compares with equals, so equal entries share the first index.
                        if (activity.folderBgItems.indexOf(item.superFolderBgItem) % 2 == 0) {
                            outRect.left = margin
                        } else {
                            outRect.left = margin / 2
                        }
                    }
                }
            })
        }

        override fun getItemCount(): Int {
            // Always three pages, matching the three tabs.
            return 3
        }
    }

    /**
     * Builds the main list in display order: open title, swipe action, grid title, 4x1, 4x2,
     * background title, then one cell per background. Called from onCreate and again whenever
     * the config request answers, so the background cells follow folderBgItems.
     */
    fun initData() {
        // The rows are built in a fresh list first and then copied into items, so the adapter's
        // list reference never changes.
        val cfgItems = ArrayList<CfgItem>()

        // title 1
        val title1 = CfgItem()
        title1.title = resources.getString(R.string.folder_super_open)
        title1.type = 0
        cfgItems.add(title1)

        // swipe gesture
        val actionItem = SectionItem()
        actionItem.title = "上滑手势"
        actionItem.type = TYPE_SECTION
        cfgItems.add(actionItem)

        // title 2
        val title2 = CfgItem()
        title2.title = "Grid"
        title2.type = 0
        cfgItems.add(title2)

        // grid 4x1
        val grid4x1 = GridItem(0)
        grid4x1.title = "4x1"
        grid4x1.type = TYPE_GRID
        grid4x1.setSpanX()
        grid4x1.spanY = 1
        grid4x1.resourceId = R.drawable.folder_super_4x1
        cfgItems.add(grid4x1)

        // grid 4x2
        val grid4x2 = GridItem(0)
        grid4x2.title = "4x2"
        grid4x2.type = TYPE_GRID
        grid4x2.setSpanX()
        grid4x2.spanY = 2
        grid4x2.resourceId = R.drawable.folder_super_4x2
        cfgItems.add(grid4x2)

        // title 3
        val title3 = CfgItem()
        title3.title = resources.getString(R.string.folder_custom_background)
        title3.type = 0
        cfgItems.add(title3)

        // background
        for (bean in folderBgItems) {
            val bg = BgItem(bean)
            bg.type = TYPE_BG
            cfgItems.add(bg)
        }

        // items is the same list CfgAdapter and the span lookup hold, so notifyDataSetChanged is
        // enough to refresh. adapter must already be initialised, which onCreate ensures before
        // its first call.
        items.clear()
        items.addAll(cfgItems)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a folder there is nothing to configure or save, so the activity closes before
        // any view is set up.
        if (sFolderInfo == null) {
            finish()
            return
        }

        // Both saved values are read for this folder id before any row binds, so the swipe radio
        // and later saves start from the stored state.
        swipeOpenGesture = d.isSuperFolderSwipeOpenGesture(this, sFolderInfo!!.id.toInt())
        folderBgItem = d.getSuperFolderBgItem(this, sFolderInfo!!.id.toInt())
        binding = DataBindingUtil.setContentView(this, R.layout.folder_super_config_main_layout)
        adapter = CfgAdapter(this, items)
        // The preview is inflated against binding.preview for its layout params but attached only
        // by the explicit addView.
        val superRoot = layoutInflater.inflate(R.layout.folder_super_layout, binding.preview, false)
        folderSuperLayout = superRoot as FolderSuperLayout
        binding.preview.addView(superRoot)
        val layoutParams = binding.preview.layoutParams
        // Reserves room for two cell rows, the tallest grid option; with 16 px top and bottom
        // padding and a 200 px cell, the height is 432.
        layoutParams.height = binding.preview.paddingTop + binding.preview.paddingBottom + folderSuperLayout.cellHeight * 2
        folderSuperLayout.setupShortcutItems(sFolderInfo!!)

        // Must be assigned before any ViewPager row binds, because CfgAdapter reads this lateinit
        // field then.
        viewPagerAdapter = ViewPager2Adapter(this, this)
        binding.configRv.adapter = adapter
        val layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.configRv.layoutManager = layoutManager
        // Titles, the swipe row, tabs and the pager take all four columns, while grid and
        // background cells take two, so they pair up side by side.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = items[position].type
                return when(type) {
                    0 -> 4
                    TYPE_SECTION -> 4
                    TYPE_TAB -> 4
                    TYPE_VIEWPAGER -> 4
                    TYPE_GRID, TYPE_BG -> 2
                    else -> 1
                }
            }
        }

        binding.configRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                val viewType = adapter.getItemViewType(position)

                if (viewType == TYPE_BG) {
                    // 设置上下和左侧的间距
                    val itemSpace = FeatureFlags.dpToPx(8f, resources.displayMetrics)
                    outRect.top = itemSpace
                    outRect.bottom = itemSpace

                    val margin = (resources.displayMetrics.widthPixels - FeatureFlags.dpToPx(280f, resources.displayMetrics)) / 3
                    val item = items.getOrNull(position) ?: return

                    item as BgItem
                    if (folderBgItems.indexOf(item.superFolderBgItem) % 2 != 0) {
                        outRect.left = margin / 2
                    } else {
                        outRect.left = margin
                    }
                } else if (viewType == TYPE_GRID) {
                    // Same margin as the background cells. The 4x1 cell is recognised by its title
                    // string and takes the full left margin; any other grid cell takes half.
                    val margin = (resources.displayMetrics.widthPixels - FeatureFlags.dpToPx(280f, resources.displayMetrics)) / 3
                    val item = items.getOrNull(position) ?: return

                    item as GridItem
                    if (item.title == "4x1") {
                        outRect.left = margin
                    } else {
                        outRect.left = margin / 2
                    }
                }
            }
        })

        FeatureFlags.applyWindowFlags(window)
        FeatureFlags.clearWindowFlags(window)

        val listType = TypeToken.get(SuperFolderBgItem::class.java).type
        Request.requestConfig(this, "https://assets.example/launcher/", "super_folder_bg_cfg", "super_folder_bg", object :
            Request.Callback<SuperFolderBgItem> {
            override fun onResult(abilityItems: ArrayList<NodeBean<SuperFolderBgItem>>) {
                // Clearing first keeps repeated answers from duplicating backgrounds.
                folderBgItems.clear()

                abilityItems.forEach { bean ->
                    bean.resources.name = bean.name
                    bean.resources.previewUrl = bean.preview
                    folderBgItems.add(bean.resources) }

                // Hides the loading view and rebuilds the list with the new backgrounds.
                binding.loading.visibility = View.GONE
                // Runs after folderBgItems is refilled, so the rebuilt list gets one cell per new
                // background.
                initData()
            }

            override fun onUpgrade(data: ArrayList<NodeBean<SuperFolderBgItem>>) {
                folderBgItems.clear()

                data.forEach { bean ->
                    bean.resources.name = bean.name
                    bean.resources.previewUrl = bean.preview
                    folderBgItems.add(bean.resources) }

                // Unlike onResult, this path does not hide the loading view or call initData
                // directly; it posts a RunTask to the UI thread instead.
                runOnUiThread(RunTask(this@FolderSuperConfigActivity, 16))
            }
        }, listType)

        // Builds the first list before the config answers; until then folderBgItems is empty, so
        // only the titles, swipe row and grid cells appear.
        initData()

        binding.cancel.setOnClickListener(ClickHandler(this, 13))
        binding.ok.setOnClickListener(o_2(this, 15))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static folder so the next launch must supply its own.
        sFolderInfo = null
    }
}
