/*
 * Animation listener for the horizontal slide-in that shows the panel. At the start the panel is
 * made visible and the content is shifted by offset, with the background transparent. The end and
 * cancel callbacks both settle the content at 0 and the background at full opacity.
 */
package app.controlcenter.panel;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class SlideXAnimatorListener extends android.animation.AnimatorListenerAdapter {
    public final ControlCenterPanel panel;
    public final int offset;

    public SlideXAnimatorListener(ControlCenterPanel panel, int offset) {
        this.panel = panel;
        this.offset = offset;
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animation) {
        // Cancel finishes in the fully shown state, the same as end, so an interrupted show never
        // leaves the panel half visible.
        panel.contentLayout.setTranslationX(0.0f);
        panel.contentLayout.setLayerType(0, null);
        panel.backgroundView.setAlpha(1.0f);
        panel.backgroundView.setLayerType(0, null);
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animation) {
        panel.contentLayout.setTranslationX(0.0f);
        panel.contentLayout.setLayerType(0, null);
        panel.backgroundView.setAlpha(1.0f);
        panel.backgroundView.setLayerType(0, null);
    }

    @Override
    public final void onAnimationStart(android.animation.Animator animation) {
        // These starting values are what the animation moves away from. Without them the first
        // frame would show the content already in place.
        panel.setAlpha(1.0f);
        panel.contentLayout.setTranslationX(offset);
        panel.backgroundView.setAlpha(0.0f);
    }
}
