/*
 * Keeps the page-indicator dots in step with the pager. The dot at the selected position is marked
 * selected at full opacity, and every other dot is unselected at 0.45 alpha. Every child of the
 * layout must be an ImageView.
 */
package app.iconback;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout indicatorLayout;

    public IndicatorPageListener(LinearLayout indicatorLayout) {
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView child = (ImageView) indicatorLayout.getChildAt(i);
            child.setSelected(i == position);
            child.setAlpha(i == position ? 1.0f : 0.45f);
        }
    }
}
