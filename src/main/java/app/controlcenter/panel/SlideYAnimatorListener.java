/*
 * Animation listener for the vertical slide-in that shows the panel. On start the content is moved
 * to offset and the panel is made opaque. On end or cancel the content returns to 0 and its layer
 * type is set back to 0.
 */
package app.controlcenter.panel;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class SlideYAnimatorListener extends android.animation.AnimatorListenerAdapter {
    public final ControlCenterPanel panel;
    public final int offset;

    public SlideYAnimatorListener(ControlCenterPanel panel, int offset) {
        this.panel = panel;
        this.offset = offset;
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animation) {
        // Cancel matches end, so the content never stays displaced after an interrupted show.
        panel.contentLayout.setTranslationY(0.0f);
        panel.contentLayout.setLayerType(0, null);
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animation) {
        panel.contentLayout.setTranslationY(0.0f);
        panel.contentLayout.setLayerType(0, null);
    }

    @Override
    public final void onAnimationStart(android.animation.Animator animation) {
        // The offset is applied before the panel becomes visible, so the content appears from the
        // shifted position.
        panel.contentLayout.setTranslationY(offset);
        panel.setAlpha(1.0f);
    }
}
