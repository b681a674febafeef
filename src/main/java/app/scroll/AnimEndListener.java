/*
 * Runs an end-of-animation action picked by type on the stored target. Type 0 ends a
 * ScrubberSeekListener's show phase, type 1 swaps a GuideSetDefaultView background, and any other
 * type hides an ImageSelectorActivity popup overlay.
 */
package app.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class AnimEndListener extends AnimatorListenerAdapter {

	public final int type;
    public final Object target;

    public AnimEndListener(final Object target, final int type) {
		this.type = type;
        this.target = target;
    }

	@Override
	public final void onAnimationEnd(final Animator animator) {
		// type must match the target's class, or the cast throws ClassCastException when the
		// animation ends.
		switch (this.type) {
			case 0: {
				final ScrubberSeekListener scrubberSeekListener = (ScrubberSeekListener) this.target;
				scrubberSeekListener.animating = false;
				// If the finger lifted while the indicator was still growing, updateTouchState
				// skipped the hide, so the hide starts here.
				if (!scrubberSeekListener.touching) {
					scrubberSeekListener.animateHide();
					return;
				}
				break;
			}
			case 1: {
				super.onAnimationEnd(animator);
				((GuideSetDefaultView) this.target).backgroundView.setBackgroundResource(2131231544);
				break;
			}
			default: {
				super.onAnimationEnd(animator);
				((ImageSelectorActivity) this.target).popupOverlay.setVisibility(View.GONE);
				break;
			}
		}
	}
}
