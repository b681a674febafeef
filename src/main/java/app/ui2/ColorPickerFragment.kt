/*
 * Builds the icon-shape picker screen and keeps its state for the adapters and listeners that read
 * it. onCreateView fills shapeItems with the theme's custom shapes (or one default entry), then
 * with 30 built-in shapes. It then works out which entry is selected and shows the list as a
 * ViewPager2 of ShapePagesAdapter pages, each a ShapeGridAdapter grid of rows × columns cells,
 * with one indicator dot per page. themeInfo comes from the hosting ThemePreviewActivity unless it
 * was set before the view was created. Work launched through this CoroutineScope runs in a
 * MainScope that onDestroy cancels; launchPreviewLoad rebuilds saved-shape drawables off the main
 * thread, then posts RunTask to the UI thread.
 */
package app.ui2

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ColorPickerBinding
import app.clicks.ClickHandler
import app.dispatch.RunTask
import app.graphics.IconShape
import app.listeners.ProgressListener
import com.android.customization.picker.theme.ActionClickListener
import com.android.wallpaper.module.LauncherPrimeUtil
import com.welrovan.theme.store.ThemePreviewActivity
import app.clicks.ApplyClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import com.welrovan.os14.launcher.R
import util.ThemeSettings

/**
 * The fragment is its own CoroutineScope, delegating to scope, so async calls made in it are
 * cancelled with the fragment; it also listens to applyRangeGroup.
 */
class ColorPickerFragment : Fragment(), CoroutineScope,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Absolute index into shapeItems of the checked shape, not a per-page index; ShapeGridAdapter
     * compares each bound cell's absolute position with it.
     */
    var selectedPosition = 0
    lateinit var binding: ColorPickerBinding
    private val scope = MainScope()

    /**
     * Set by ShapeGridAdapter when it binds the cell at selectedPosition.
     */
    var checkedButton: CompoundButton? = null

    var themeInfo: ScaleState? = null

    lateinit var adapter: ColorStepFragment

    /**
     * Rebuilt from ThemePreviewActivity.previewCache on every onCreateView; launchPreviewLoad
     * fills in each entry's drawable.
     */
    val savedShapes = ArrayList<SavedShape>()
    private val shapeAdapter = ShapeGridAdapter(this)

    /**
     * Order matters: positions, the page count and selectedPosition all index this list, so custom
     * shapes always come before the built-in ones.
     */
    val shapeItems = ArrayList<MediaControlPanel>()
    lateinit var displayMetrics: DisplayMetrics
    /**
     * rows * columns = 8 cells per page, used by both adapters and by the indicator count;
     * changing either one changes all three together.
     */
    val rows = 2
    val columns = 4

    var scale = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured before onCreateView so ShapeGridAdapter can size its cells from the screen
        // width.
        displayMetrics = resources.displayMetrics
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        if (themeInfo == null)
            // Throws ClassCastException unless the fragment is hosted by ThemePreviewActivity.
            themeInfo = (activity as ThemePreviewActivity).getThemeUtil()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.color_picker, viewGroup, false
        )

        // keep the content below the status bar
        binding.contentLayout.setPadding(
            binding.contentLayout.left,
            ThemeSettings.getStatusBarHeight(activity),
            binding.contentLayout.right,
            binding.contentLayout.bottom
        )


        // Cleared first so a recreated view does not append the cache a second time.
        savedShapes.clear()
        if (ThemePreviewActivity.previewCache.isNotEmpty()) {
            savedShapes.addAll(ThemePreviewActivity.previewCache.map { SavedShape(it) })
        }

        themeInfo!!.let {
            // Maps sizeFactor to seek bar progress, e.g. 1.0 → 100 − 80 = 20 and 0.8 → 0.
            val size = ((it.sizeFactor * 100) - 80).toInt()
            binding.iconSizeSeekBar.progress = size
            val iconShape = it.iconShape

            adapter = ColorStepFragment(this, requireContext())
            binding.colorList.adapter = adapter
            binding.colorList.layoutManager = adapter.gridLayoutManager
            binding.colorList.addItemDecoration(adapter.itemDecoration)

            // Controls start disabled and are enabled further down only if the theme already has
            // an icon shape.
            updateControlsEnabled("")
            binding.applyToHomescreen.isChecked = true

            shapeItems.clear()
            // The !! throws if customShapes is null; custom shapes are titled Theme1, Theme2, … in
            // list order.
            it.customShapes!!.let { cs ->
                if (cs.isNotEmpty()) {
                    for (i in cs.indices) {
                        var name = "Theme${i + 1}"
                        val drawable = cs[i].drawable
                        val cp = MediaControlPanel(name, drawable)
                        cp.customShape = cs[i]
                        shapeItems.add(cp)
                    }
                } else {
                    // With no custom shapes, a single default entry takes position 0, so the
                    // built-in shapes start at index 1.
                    shapeItems.add(MediaControlPanel("Default Shape", R.drawable.ic_default_shape, ""))
                }
            }

            var name: String
            name = getString(R.string.squircle)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_1, "square"))
            name = getString(R.string.roundrect)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_2, "circle"))
            name = getString(R.string.repsquircle)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_3, "squircle"))
            name = getString(R.string.repsquircle2)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_4, "round_square"))
            name = getString(R.string.teardrop)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_5, "teardrop"))
            name = getString(R.string.hexagon)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_6, "hexagon"))
            name = getString(R.string.circlerect)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_7, "shape4"))
            name = getString(R.string.circlerect1)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_8, "amber"))
            name = getString(R.string.teardrop2)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_9, "stamp"))
            name = getString(R.string.octagon)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_10, "octagon"))
            name = getString(R.string.lemon)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_11, "lemon"))
            name = getString(R.string.hive)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_12, "hive"))
            name = getString(R.string.roundpent)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_13, "round_pentagon"))
            name = getString(R.string.roundrect1)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_14, "round_rectangle"))
            name = getString(R.string.heart)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_15, "heart"))
            name = getString(R.string.star)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_16, "star"))

            name = getString(R.string.rect_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_17, "shape1"))
            name = getString(R.string.circle_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_18, "shape2"))
            name = getString(R.string.rounded_rect_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_19, "shape3"))
            name = getString(R.string.multi_rect_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_20, "shape5"))
            name = getString(R.string.circle_shape_2)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_21, "shape6"))
            name = getString(R.string.multi_roundrect_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_22, "shape7"))
            name = getString(R.string.teardrop_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_23, "shape8"))
            name = getString(R.string.cart_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_24, "shape9"))
            name = getString(R.string.cloud_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_25, "shape10"))
            name = getString(R.string.round_rectangle_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_26, "shape11"))
            name = getString(R.string.diamond_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_27, "shape12"))
            name = getString(R.string.triangle_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_28, "shape13"))
            name = getString(R.string.teardrop_shape_2)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_29, "shape14"))
            name = getString(R.string.round_clover_shape)
            shapeItems.add(MediaControlPanel(name, R.drawable.sc_30, "shape15"))

            // A positive stored selectedIndex, or no current shape, wins outright. Otherwise the
            // shape name is matched against every entry; the last match wins because the loop does
            // not break. If nothing matches, the field keeps its prior value.
            selectedPosition = if (it.selectedIndex > 0 || iconShape == null || iconShape == IconShape.NONE) {
                it.selectedIndex
            } else {
                val currentShape = LauncherPrimeUtil.shapeToName(iconShape)

                for (s in shapeItems) {
                    if (s.shapeName == currentShape) {
                        selectedPosition = shapeItems.indexOf(s)
                    }
                }
                selectedPosition
            }


            // This local adapter shadows the adapter field, which stays the ColorStepFragment set
            // above.
            val adapter = ShapePagesAdapter(this)
            binding.shapePager.adapter = adapter
            // Held in an IntRef so PageIndicatorCallback reads the same page count this loop
            // computes.
            val pageCount = Ref.IntRef()
            val width = columns * rows

            // Ceiling division: one default plus 30 built-ins is 31 items, 31 / 8 = 3 and the
            // remainder 7 adds a page, giving 4 pages and 4 dots.
            pageCount.element = shapeItems.size / width
            if (shapeItems.size % width > 0) pageCount.element += 1
            // one indicator dot per page
            for (i in 0 until pageCount.element) {
                val imageView = ImageView(activity)
                binding.pageIndicator.addView(imageView)

                // Every dot uses the same drawable; PageIndicatorCallback marks only the current
                // page's dot as selected.
                imageView.setImageResource(R.drawable.sem_page_indicator)
            }
            val pageListener = PageIndicatorCallback(pageCount, this)
            binding.shapePager.registerOnPageChangeCallback(pageListener)



            // Preset themes always check the white-background option; otherwise only the exact
            // styleColor values 0, -1996488705 and -1 pick fixed buttons, and any other value
            // selects the custom colour button.
            if (it.isPreset) {
                binding.shapeBgGroup.check(R.id.shape_white_bg)
            } else {
                when (it.styleColor) {
                    0 -> {
                        binding.shapeBgGroup.check(R.id.shape_black_text)
                    }
                    -1996488705 -> {
                        binding.shapeBgGroup.check(R.id.shape_white_text)
                    }
                    -1 -> {
                        binding.shapeBgGroup.check(R.id.shape_white_solid)
                    }
                    else -> {
                        binding.shapeBgGroup.check(R.id.shape_custom_color)
                    }
                }
            }
            if (it.flags[0] == true) {
                binding.applyToAll.isChecked = true
            } else {
                binding.applyToHomescreen.isChecked = true
            }

            // The listeners are attached only after the initial check() calls, so restoring saved
            // state does not fire them or start a preview load.
            binding.applyRangeGroup.setOnCheckedChangeListener(this)

            binding.shapeBgGroup.setOnCheckedChangeListener(
                RadioCheckedListener(
                    this,
                    0
                )
            )

            binding.shapeCustomColor.setOnClickListener(ClickHandler(this, 9))
            binding.actionButton.setOnClickListener(ActionClickListener(this, 9))
            binding.applyButton.setOnClickListener(ApplyClickListener(this, 8))

            // Any non-empty string enables the controls; "hasShape" is just a marker.
            if (iconShape != IconShape.NONE && iconShape != null) {
                updateControlsEnabled("hasShape")
            }

            binding.iconSizeSeekBar.setOnSeekBarChangeListener(
                ProgressListener(
                    this,
                    2
                )
            )
        }
        return binding.root
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    fun updateControlsEnabled(shapeString: String) {
        // Only emptiness is tested: "" disables every shape-option control, and any other text
        // enables them all.
        if (shapeString.isNotEmpty()) {
            binding.applyRangeGroup.isEnabled = true
            binding.shapeBgGroup.isEnabled = true
            binding.applyToAll.isEnabled = true
            binding.applyToHomescreen.isEnabled = true

            binding.shapeBlackText.isEnabled = true
            binding.shapeWhiteText.isEnabled = true
            binding.shapeWhiteSolid.isEnabled = true

            binding.shapeWhiteBg.isEnabled = true
            binding.shapeCustomColor.isEnabled = true
            binding.iconSizeLabel.isEnabled = true
            binding.bgColorLabel.isEnabled = true
        } else {
            binding.applyRangeGroup.isEnabled = false
            binding.shapeBgGroup.isEnabled = false
            binding.applyToAll.isEnabled = false
            binding.applyToHomescreen.isEnabled = false

            binding.shapeBlackText.isEnabled = false
            binding.shapeWhiteText.isEnabled = false
            binding.shapeWhiteSolid.isEnabled = false

            binding.shapeWhiteBg.isEnabled = false
            binding.shapeCustomColor.isEnabled = false
            binding.iconSizeLabel.isEnabled = false
            binding.bgColorLabel.isEnabled = false
        }
    }

    fun launchPreviewLoad() {
        // Runs on Dispatchers.Default; entries without a bitmap are skipped and keep whatever
        // drawable they already have.
        async(Dispatchers.Default) {
            for (i in savedShapes) {
                if (i.bitmap != null) {
                    val shapeDrawable = themeInfo!!.createDrawable(
                        activity,
                        BitmapDrawable(i.bitmap!!),
                        i.size,
                        i.style
                    )
                    i.drawable = ThemeSettings.wrapDrawable(activity, shapeDrawable)
                }
            }
        }.invokeOnCompletion {
            // invokeOnCompletion fires on success, failure or cancellation alike. The activity?.
            // call does nothing once the fragment is detached; otherwise RunTask is posted to the
            // UI thread.
            activity?.runOnUiThread(RunTask(this, 12))
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // Only the two apply-range ids change flags[0]; any other id leaves it as is, but the
        // preview is reloaded either way.
        if (i == R.id.apply_to_all) {
            themeInfo!!.flags[0] = true
        } else if (i == R.id.apply_to_homescreen) {
            themeInfo!!.flags[0] = false
        }
        launchPreviewLoad()
    }
}
