/*
 * When the toolbar settings pager changes page, the activity's list adapter is told its data
 * changed, so visible rows run getView again. Nothing happens while the activity has no adapter.
 */
package app.notifications;

import android.widget.BaseAdapter;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;

public final class ToolbarPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final NotificationToolbarMoreActivity activity;

    public ToolbarPageListener(NotificationToolbarMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        BaseAdapter appListAdapter = this.activity.adapter;
        if (appListAdapter != null) {
            appListAdapter.notifyDataSetChanged();
        }
    }
}
