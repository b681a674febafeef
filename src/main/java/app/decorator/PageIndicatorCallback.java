/*
 * Keeps a row of indicator dots in step with a ViewPager2. On each page change, the child at the
 * selected index is selected at full opacity and every other child is deselected and dimmed to
 * 0.45. Every child must be an ImageView.
 */
package app.decorator;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorCallback extends ViewPager2.OnPageChangeCallback {


    public final LinearLayout indicatorLayout;

    public PageIndicatorCallback(LinearLayout layout) {
        super();
        this.indicatorLayout = layout;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        for (int i2 = 0; i2 < this.indicatorLayout.getChildCount(); i2++) {
            ImageView imageView = (ImageView) this.indicatorLayout.getChildAt(i2);
            imageView.setSelected(i2 == i);
            imageView.setAlpha(i2 == i ? 1.0f : 0.45f);
        }
    }
}
