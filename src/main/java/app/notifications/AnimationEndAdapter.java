/*
 * Routes Animator callbacks to one target, chosen by the type code given at construction. On end,
 * type 0 touches the running overlay service. Type 1 detaches and drops a control-center panel's
 * animator, and type 2 sets a background on a guide view's end item. A fade layer is handled by
 * type 3 on start and cancel, and on end by any type other than 0 to 2, which sets its animating
 * flag, visibility and layer type. Each branch casts target without checking, so the target's
 * class must match the type.
 */
package app.notifications;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.liblauncher.launcherguide.GuideSetDefaultView;

import effects.FadeLayer;

public final class AnimationEndAdapter extends AnimatorListenerAdapter {
    /**
     * Picks the branch in every callback; on end, any value other than 0, 1 or 2 falls to the
     * fade-layer branch.
     */
    public final int type;
    /**
     * Cast per type to OverlayService use, ControlCenterPanel, GuideSetDefaultView or FadeLayer; a
     * mismatched object throws ClassCastException at the cast.
     */
    public final Object target;

    public AnimationEndAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator anim) {
        switch (type) {
            // Only the fade layer reacts to cancel, and only by clearing its animating flag;
            // visibility and layer type are left to the end branch.
            case 3:
                ((FadeLayer) target).animating = false;
                return;
            default:
                super.onAnimationCancel(anim);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        switch (type) {
            case 0:
                super.onAnimationEnd(anim);
                OverlayService service = OverlayService.instance;
                if (service != null) {
                    try {
                        service.getClass();
                        throw null;
                    } catch (Exception ex) {
                    }
                }
                return;
            case 1:
                ControlCenterPanel panel = (ControlCenterPanel) target;
                // Listeners are removed before the field is nulled, so the finished animator no
                // longer calls back into this adapter or others, and the panel stops holding it.
                panel.panelAnimator.removeAllListeners();
                panel.panelAnimator = null;
                return;
            case 2:
                super.onAnimationEnd(anim);
                GuideSetDefaultView guideView = (GuideSetDefaultView) target;
                guideView.endItemView.setBackgroundResource(2131231543);
                return;
            default:
                // Reverses what onAnimationStart set for type 3: the flag is cleared, the view
                // becomes GONE and its hardware layer is switched to software.
                FadeLayer layer = (FadeLayer) target;
                layer.animating = false;
                layer.layerView.setVisibility(View.GONE);
                layer.layerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator anim) {
        switch (type) {
            case 3:
                FadeLayer layer = (FadeLayer) target;
                // The layer is marked busy, shown and given a hardware layer for the length of the
                // fade.
                layer.animating = true;
                layer.layerView.setVisibility(View.VISIBLE);
                layer.layerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            default:
                super.onAnimationStart(anim);
                return;
        }
    }
}
