/*
 * Dispatches animator callbacks by type against an untyped target. Type 0 makes a scrubber
 * indicator invisible after its hide, and type 1 runs a DialogHolder countdown and closes the
 * dialog at the end. Type 2 clears a BottomTabView's currentAnimator on end or cancel. Start and
 * repeat both show the current countdown and then decrement it, so the text steps once per cycle.
 */
package app.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.parallax.compat.views.BottomTabView;

import app.theme.list.DialogHolder;

public final class AnimListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public AnimListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.type) {
            case 0: {
                ((ScrubberSeekListener) this.target).scrubber.scrubberIndicator.setVisibility(4);
                return;
            }
            // On end, every type other than 0 and 1 is treated as a BottomTabView and drops its
            // finished animator reference.
            default: {
                ((BottomTabView) this.target).currentAnimator = null;
                return;
            }
            case 1: {
                super.onAnimationEnd(animator);
                final View.OnClickListener clickListener = ((DialogHolder) this.target).clickListener;
                // The listener is optional and receives a null View, so it must not rely on its
                // argument.
                if (clickListener != null) {
                    clickListener.onClick(null);
                }
                final DialogHolder dialogHolder = (DialogHolder) this.target;
                if (dialogHolder.isShowing()) {
                    dialogHolder.dismiss();
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.type) {
            default: {
                super.onAnimationCancel(animator);
                return;
            }
            // Cancellation clears the reference as the end path does, so a cancelled tab animation
            // leaves no stale animator.
            case 2: {
                ((BottomTabView) this.target).currentAnimator = null;
                return;
            }
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        switch (this.type) {
            default: {
                super.onAnimationRepeat(animator);
                return;
            }
            case 1: {
                super.onAnimationRepeat(animator);
                final DialogHolder dialogHolder = (DialogHolder) this.target;
                dialogHolder.countdownText.setText((CharSequence) (dialogHolder.countdown + "s"));
                // Example: a countdown of 3 shows 3s at start, then 2s and 1s on the next two
                // repeats, leaving countdown at 0.
                --((DialogHolder) this.target).countdown;
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        switch (this.type) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 1: {
                super.onAnimationStart(animator);
                final DialogHolder dialogHolder = (DialogHolder) this.target;
                dialogHolder.countdownText.setText((CharSequence) (dialogHolder.countdown + "s"));
                --((DialogHolder) this.target).countdown;
                return;
            }
        }
    }
}
