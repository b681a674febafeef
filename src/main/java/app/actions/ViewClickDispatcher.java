package app.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.notifications.AppNameViewHolder;
import app.notifications.DelayedStartTask;
import app.notifications.DividerViewHolder;
import app.notifications.NotificationAdapter;
import app.ui2.WallpaperFeedFragment;
import app.widget2.QuickToggleWidget;

import widget.clock.ClockIos4x4Widget;

/**
 * Click listener whose mode picks the job: 4 closes the wallpaper feed, 5 collapses the expanded
 * notification group, 6 clears every grouped notification, 21 flips the quick toggle widget's
 * second toggle, 22 opens the clock app from the 4x4 clock.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ViewClickDispatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 4: {
                FragmentActivity activity = ((WallpaperFeedFragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 5: {
                NotificationAdapter adapter = ((AppNameViewHolder) target).adapter;
                adapter.expandedGroup = -1;
                adapter.notifyDataSetChanged();
                return;
            }
            case 6:
                // Cancelling runs on its own thread; DividerViewHolder's adapter is refreshed after.
                new DelayedStartTask(this, 0).start();
                return;
            case 21:
                ((QuickToggleWidget) target).secondToggleHelper.toggle();
                return;
            default: {
                ClockIos4x4Widget widget = (ClockIos4x4Widget) target;
                if (widget.clockIntent != null) {
                    try {
                        widget.getContext().startActivity(widget.clockIntent);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
