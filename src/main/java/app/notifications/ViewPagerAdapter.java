/*
 * Pages a ViewPager through views that already sit inside it. The controller's pageViews list
 * holds view ids, and instantiateItem finds each one with findViewById instead of creating and
 * adding a view. destroyItem leaves views in place, so pages are only looked up, never added or
 * removed.
 */
package app.notifications;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class ViewPagerAdapter extends PagerAdapter {
    public final ViewPagerController host;

    public ViewPagerAdapter(ViewPagerController host) {
        this.host = host;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public final int getCount() {
        return host.pageViews.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ViewPagerController controller = this.host;
        // findViewById returns null when no child has that id, and null then never matches a view
        // in isViewFromObject.
        return controller.viewPager.findViewById(((Integer) controller.pageViews.get(position)).intValue());
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
