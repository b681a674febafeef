/*
 * Animator callback that writes each animated float into one slot of a progress button's
 * primaryAnimValues array and asks for a redraw, so several animators can each drive their own
 * slot by index.
 */
package ui.effects;

import android.animation.ValueAnimator;

import com.tortadex.views.DownloadProgressButton;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DownloadProgressButton button;
    public final int index;

    public ProgressUpdateListener(DownloadProgressButton button, int index) {
        this.button = button;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DownloadProgressButton button = this.button;
        // The animator must produce Float values and index must lie inside the array;
        // postInvalidate lets updates come from any thread.
        button.primaryAnimValues[this.index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        button.postInvalidate();
    }
}
