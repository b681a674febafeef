/*
 * Keeps the indicator children of the controller's container in step with the ViewPager. On each
 * page selection, the child at the selected index is marked selected and every other child is
 * cleared. With 4 children, position 2 selects only the third; a position past the child count
 * clears them all.
 */
package app.notifications;

import androidx.viewpager.widget.ViewPager;

public final class PagePositionListener extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPagerController pager;

    public PagePositionListener(ViewPagerController pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageSelected(int position) {
        int childIndex = 0;
        while (true) {
            ViewPagerController pagerController = this.pager;
            if (childIndex < pagerController.container.getChildCount()) {
                pagerController.container.getChildAt(childIndex).setSelected(childIndex == position);
                childIndex++;
            } else {
                return;
            }
        }
    }
}
