/*
 * Resizes the notification center's bottomView whenever the list's scroll state changes. It is
 * 40dp while the list can still scroll down and 60dp once the list has reached the bottom.
 */
package app.notifications;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

public final class ScrollHeightListener extends RecyclerView.OnScrollListener {
	public ScrollHeightListener(final NotificationCenterView view) {
		super();
		centerView = view;
	}
	
	@Override public final void onScrolled(RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);
	}
	
	/**
	 * Height changes happen only on state changes, since onScrolled just calls super. Any failure,
	 * such as layout params that are not RelativeLayout ones, is printed and the height is left as
	 * it was.
	 */
	@Override public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
		
		final NotificationCenterView nc = centerView;
		super.onScrollStateChanged(recyclerView, state);
		try {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nc.bottomView.getLayoutParams();
			if (recyclerView.canScrollVertically(1)) {
				layoutParams.height = Utilities.pxFromDp(40.0f, nc.getResources().getDisplayMetrics());
			} else {
				layoutParams.height = Utilities.pxFromDp(60.0f, nc.getResources().getDisplayMetrics());
			}
			nc.bottomView.setLayoutParams(layoutParams);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	public final NotificationCenterView centerView;
}
