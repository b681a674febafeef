/*
 * Animator callback with two modes. Mode 0 writes each Float value into a progress button's
 * secondaryAnimValues at the index held in maxHeight, then redraws. Any other mode uses the
 * Integer value as the view's layout height and fades its alpha in step.
 */
package ui.effects;

import android.animation.ValueAnimator;
import android.view.View;

import com.tortadex.views.DownloadProgressButton;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode; // 0 = progress button values, otherwise height/alpha animation
    public final View view;
    public final int maxHeight;

    /**
     * The second argument means an array index in mode 0 and a full height in every other mode.
     */
    public ViewAnimationListener(View view, int maxHeightOrProgressIndex, int mode) {
        this.mode = mode;
        this.view = view;
        this.maxHeight = maxHeightOrProgressIndex;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0: {
                DownloadProgressButton button = (DownloadProgressButton) view;
                button.secondaryAnimValues[maxHeight] = ((Float) animator.getAnimatedValue()).floatValue();
                button.postInvalidate();
                break;
            }

            default: {
                int value = ((Integer) animator.getAnimatedValue()).intValue();
                View v = view;
                v.getLayoutParams().height = value;
                // Alpha is height as a fraction of maxHeight; for example 150 of 300 gives 0.5,
                // and requestLayout applies the new height.
                v.setAlpha(value / (float) maxHeight);
                v.requestLayout();
                break;
            }
        }
    }
}
