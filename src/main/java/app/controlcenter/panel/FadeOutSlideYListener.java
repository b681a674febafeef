/*
 * Animation listener that leaves the panel hidden after a vertical slide-out. Its end and cancel
 * callbacks are identical, and unlike the horizontal variant it does not touch the background
 * view.
 */
package app.controlcenter.panel;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class FadeOutSlideYListener extends android.animation.AnimatorListenerAdapter {
    public final ControlCenterPanel panel;
    public final int offset;

    public FadeOutSlideYListener(ControlCenterPanel panel, int offset) {
        this.panel = panel;
        this.offset = offset;
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animation) {
        // The panel becomes transparent, the content stays shifted down or up by offset, and the
        // content's layer type is set back to 0.
        panel.setAlpha(0.0f);
        panel.contentLayout.setTranslationY(offset);
        panel.contentLayout.setLayerType(0, null);
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animation) {
        panel.setAlpha(0.0f);
        panel.contentLayout.setTranslationY(offset);
        panel.contentLayout.setLayerType(0, null);
    }

    @Override
    public final void onAnimationStart(android.animation.Animator animation) {
    }
}
