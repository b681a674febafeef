package app.ui2

import android.widget.CompoundButton

/**
 * Check listener of one shape cell: checking it makes that shape the fragment's selection
 * (offset + index into shapeItems) and unchecks the cell checked before.
 */
class GinkgoParticle(
    val adapter: ShapeGridAdapter,
    val fragment: ColorPickerFragment,
    val offset: Int,
    val index: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        val previous = fragment.checkedButton
        if (previous != null && previous !== button) previous.isChecked = false
        fragment.checkedButton = button
        fragment.selectedPosition = offset + index
        // The shape controls apply only to a real shape: a built-in one or a custom entry.
        val item = fragment.shapeItems[offset + index]
        fragment.updateControlsEnabled(if (item.customShape != null) item.title else item.shapeName)
    }
}
