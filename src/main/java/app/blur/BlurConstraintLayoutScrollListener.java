/*
 * On each scroll in the view tree, reads the layout's position on screen; when its y differs from
 * the last value seen, stores it, hands it to the layout's blur drawable as screenY and repaints
 * that drawable.
 */
package app.blur;

import android.view.ViewTreeObserver;

import com.liblauncher.blur.util.BlurConstraintLayout;

public final class BlurConstraintLayoutScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final BlurConstraintLayout layout;

    public BlurConstraintLayoutScrollListener(BlurConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onScrollChanged() {
        if (this.layout.blurDrawable != null) {
            this.layout.getLocationOnScreen(this.layout.screenLocation);
            final int screenY = this.layout.screenLocation[1];
            if (screenY != this.layout.lastScreenY) {
                this.layout.lastScreenY = screenY;
                BlurDrawable2 drawable = this.layout.blurDrawable;
                drawable.screenY = screenY;
                drawable.invalidateSelf();
            }
        }
    }
}
