/*
 * Animator listener that does one of two jobs, picked by the type given at construction, and casts
 * the stored object to match. Type 0 expects a NotificationCenterView and hides it when the
 * animation ends. Every other type expects a WallpaperSectionController and drops that
 * controller's fade-in animator reference.
 */
package app.notifications;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.wallpaper.model.WallpaperSectionController;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
	public AnimatorEndListener(final Object obj, int type) {
		super();
		this.type = type;
		this.obj = obj;
	}

	/**
	 * Only type 1 clears the fade-in reference here. On Android a canceled animation is also sent
	 * onAnimationEnd, where every non-zero type clears it again and type 0 hides the panel.
	 */
	@Override
	public void onAnimationCancel(final Animator o) {
		switch (type) {
			case 1: {
				super.onAnimationCancel(o);
				((WallpaperSectionController)obj).mFadeInAnimator = null;
				return;
			}
			
			default: {
				super.onAnimationCancel(o);
				return;
			}
		}
	}

	@Override
	public final void onAnimationEnd(final Animator o) {
		switch (type) {
			case 0: {
				super.onAnimationEnd(o);
				NotificationCenterView centerView = (NotificationCenterView) obj;
				// Visibility 4 is View.INVISIBLE, so the panel stops drawing but keeps its layout
				// space.
				centerView.setVisibility(4);
				OverlayService os14 = OverlayService.instance;
				if (os14 != null) {
					try {
						os14.getClass();
						throw null;
					} catch (Exception ex) {}
				}
				return;
			}
			
			default: {
				super.onAnimationEnd(o);
				((WallpaperSectionController)obj).mFadeInAnimator = null;
			}
		}
	}
	
	public final int type;
	public final Object obj;
}
