/*
 * Keeps a BlurView's blur drawable lined up with the view's vertical position on screen. Each
 * scroll in the view tree reads that position, wraps negative values, and passes y to the drawable
 * only when it has changed, so a scroll that leaves y the same causes no repaint.
 */
package app.blur;

import android.view.ViewTreeObserver;

import com.welrovan.os14.launcher.blur.BlurView;

public final class BlurViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final BlurView view;

    public BlurViewScrollListener(BlurView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        if (this.view.blurDrawable != null) {
            this.view.getLocationOnScreen(this.view.screenLocation);
            // A negative position is shifted down by one screen height
            if (this.view.screenLocation[1] < 0) {
                int[] location = this.view.screenLocation;
                // Example: a y of -200 on a display 2000 pixels tall becomes 1800.
                location[1] += this.view.getResources().getDisplayMetrics().heightPixels;
            }

            float screenY = (float) this.view.screenLocation[1];
            if (screenY != this.view.lastScreenY) {
                BlurView blurView = this.view;
                blurView.lastScreenY = screenY;
                BlurDrawable2 drawable = blurView.blurDrawable;
                drawable.screenY = screenY;
                drawable.invalidateSelf();
            }

        }
    }
}
