package app.clicks

import android.view.View
import app.ui2.ColorPickerFragment
import com.android.wallpaper.module.LauncherPrimeUtil

/**
 * Apply buttons. Mode 0: the grid picker saves its selected grid option. Mode 8: the shape
 * picker saves the chosen shape and closes.
 */
class ApplyClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0) {
            (target as GridPickerHolder).actionListener.onClick(v!!)
            return
        }
        val fragment = target as ColorPickerFragment
        val state = fragment.themeInfo ?: return
        val item = fragment.shapeItems[fragment.selectedPosition]
        val context = fragment.requireContext()
        if (item.shapeName.isNotEmpty()) {
            LauncherPrimeUtil.saveIconShape(context, item.shapeName)
        }
        state.iconShape = LauncherPrimeUtil.loadIconShape(context)
        state.selectedIndex = fragment.selectedPosition
        fragment.requireActivity().onBackPressed()
    }
}
