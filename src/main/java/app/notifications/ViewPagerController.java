/*
 * Wires a ViewPager to a container of indicator views. It creates the id list and the adapter that
 * reads it, sets that adapter on the pager, and registers PagePositionListener to mark the
 * indicator for the selected page. The adapter's count follows pageViews, so PagerAdapter requires
 * notifyDataSetChanged after the list changes.
 */
package app.notifications;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import com.weather.widget.WeatherTask;

public final class ViewPagerController {
    public final HashMap keyedItems;
    public final ArrayList pageViews;
    public final ArrayList pageTags;
    public final WeatherTask pageListener;
    public final Context context;
    public final ViewGroup container;
    public final ViewPagerAdapter pagerAdapter;
    public final ViewPager viewPager;

    public ViewPagerController(Context context, ViewGroup container, ViewPager viewPager) {
        this.keyedItems = new HashMap();
        this.pageViews = new ArrayList();
        this.pageTags = new ArrayList();
        this.pageListener = new WeatherTask(this, 1);
        this.pagerAdapter = new ViewPagerAdapter(this);
        this.context = context;
        this.container = container;
        this.viewPager = viewPager;
        // The adapter is set only after pageViews and pagerAdapter exist, since the pager may ask
        // for getCount, which reads pageViews, straight away.
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.addOnPageChangeListener(new PagePositionListener(this));
    }
}
