/*
 * Animation listener that leaves the panel fully hidden after a horizontal slide-out. The end and
 * cancel callbacks do the same work, so a hide animation that is cut short leaves the same final
 * state as one that completes.
 */
package app.controlcenter.panel;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class FadeOutSlideXListener extends android.animation.AnimatorListenerAdapter {
    public final ControlCenterPanel panel;
    public final int offset;

    public FadeOutSlideXListener(ControlCenterPanel panel, int offset) {
        this.panel = panel;
        this.offset = offset;
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animation) {
        // The panel and its background both go to alpha 0. The content is parked at the given
        // horizontal offset, and the layer type of both views is set back to 0.
        panel.setAlpha(0.0f);
        panel.backgroundView.setAlpha(0.0f);
        panel.backgroundView.setLayerType(0, null);
        panel.contentLayout.setTranslationX(offset);
        panel.contentLayout.setLayerType(0, null);
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animation) {
        panel.setAlpha(0.0f);
        panel.backgroundView.setAlpha(0.0f);
        panel.backgroundView.setLayerType(0, null);
        // This repeats the cancel path, so the hidden state does not depend on how the animation
        // stopped.
        panel.contentLayout.setTranslationX(offset);
        panel.contentLayout.setLayerType(0, null);
    }

    @Override
    public final void onAnimationStart(android.animation.Animator animation) {
    }
}
