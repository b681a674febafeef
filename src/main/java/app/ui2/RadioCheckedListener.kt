package app.ui2

import android.widget.RadioGroup
import com.welrovan.os14.launcher.R

/** Mode 0: the shape background group of ColorPickerFragment; the checked option sets the style. */
class RadioCheckedListener(val target: Any, val mode: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val fragment = target as ColorPickerFragment
        val state = fragment.themeInfo ?: return
        state.isPreset = checkedId == R.id.shape_white_bg
        when (checkedId) {
            R.id.shape_black_text -> state.styleColor = 0
            R.id.shape_white_text -> state.styleColor = -1996488705
            R.id.shape_white_solid -> state.styleColor = -1
        }
        fragment.launchPreviewLoad()
    }
}
