/*
 * Keeps the page indicator dots in step with the shape pager: selecting page i marks dot i
 * selected and clears every other dot.
 */
package app.ui2

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PageIndicatorCallback(
    val pageCount: Ref.IntRef,
    val fragment: ColorPickerFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(i: Int) {
        super.onPageSelected(i)
        // Assumes pageIndicator has at least pageCount children.
        for (j in 0 until pageCount.element) {
            (fragment.binding.pageIndicator.getChildAt(j) as ImageView).isSelected = j == i
        }
    }
}
