/*
 * Before each frame of the notification center, gives every visible row's BlurView a blur
 * drawable. The drawable is built from the center's notificationManager, with its size taken from
 * a dimension resource. Nothing happens while notificationManager is null, and returning true lets
 * the frame draw.
 */
package app.notifications;

import android.view.View;
import android.view.ViewTreeObserver;

import com.welrovan.os14.launcher.blur.BlurView;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

public final class PreDrawBlurListener implements ViewTreeObserver.OnPreDrawListener {
	public final NotificationCenterView view;

	public PreDrawBlurListener(final NotificationCenterView view) {
		this.view = view;
	}

	@Override
	public final boolean onPreDraw() {
		if (view.notificationManager != null) {
			for (int i = 0; i < view.recyclerView.getChildCount(); i++) {
				final View view2 = view.recyclerView.getChildAt(i).findViewById(2131364475);
				if (view2 instanceof BlurView) {
					final int size = view.getResources().getDimensionPixelSize(2131167242);
					((BlurView)view2).createBlurDrawable(view.notificationManager, size);
				}
			}
		}
		
		return true;
	}
}
