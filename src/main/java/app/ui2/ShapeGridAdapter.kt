/*
 * Adapter for one page of the shape picker. It shows the slice of the fragment's shapeItems that
 * belongs to pageIndex and sizes each cell from the screen width. It checks the cell at the
 * fragment's selectedPosition and attaches a GinkgoParticle listener that receives the page's
 * starting offset and the local index. ShapePagesAdapter creates one of these per bound page.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeItemBinding
import kotlin.math.min
import com.welrovan.os14.launcher.R

class ShapeGridAdapter(val fragment: ColorPickerFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by ShapePagesAdapter before the adapter is attached; it selects which block of eight
     * items this grid shows.
     */
    var pageIndex = 0

    override fun getItemCount(): Int {
        // A full page holds 8 items; the last page holds whatever remains, e.g. 31 items on page 3
        // give min(8, 31 − 24) = 7.
        return min(
            fragment.columns * fragment.rows,
            fragment.shapeItems.size - fragment.columns * fragment.rows * pageIndex
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val vh = holder as ItemBindingHolder
        val layoutParams = vh.itemView.layoutParams
        // each cell takes a quarter of 90% of the screen width
        layoutParams.width = ((fragment.displayMetrics.widthPixels * 0.90) / 4).toInt()
        // Cells are 10% taller than wide, e.g. a 1080 px screen gives width 243 and height 267.
        layoutParams.height = (layoutParams.width * 1.1f).toInt()
        vh.itemView.layoutParams = layoutParams
        // Converts the local index to an absolute shapeItems index, e.g. page 2, cell 3 → 3 + 16 =
        // 19.
        val position = i + pageIndex * (fragment.columns * fragment.rows)
        vh.binding.radioButton.text = fragment.shapeItems[position].title
        if (position == fragment.selectedPosition) {
            vh.binding.radioButton.isChecked = true
            fragment.checkedButton = vh.binding.radioButton
        }
        // Drawable fallback order: the item's own drawable, then its iconRes if positive, then
        // ic_edit.
        var drawable = fragment.shapeItems[position].drawable
        if (drawable == null && fragment.shapeItems[position].iconRes > 0) {
            val fragmentContext = fragment.context!!
            drawable = AppCompatResources.getDrawable(
                fragmentContext,
                fragment.shapeItems[position].iconRes
            )
        }
        if (drawable == null) drawable = fragment.resources.getDrawable(R.drawable.ic_edit)
        // The icon is drawn at 45% of the cell width, e.g. 243 × 0.45 → 109 px square.
        val lock = (layoutParams.width * 0.45).toInt()
        drawable!!.setBounds(0, 0, lock, lock)
        vh.binding.radioButton.setCompoundDrawables(null, drawable, null, null)
        // Tags the button with its item so listeners can read the chosen shape from the view.
        vh.binding.radioButton.tag = fragment.shapeItems[position]
        vh.binding.radioButton.setOnCheckedChangeListener(
            GinkgoParticle(
                this,
                fragment,
                pageIndex * fragment.columns * fragment.rows,
                i
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ItemBindingHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(fragment.activity),
                R.layout.shape_item, parent, false
            ) as ShapeItemBinding
        )
    }
}
