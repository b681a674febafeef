/*
 * Animator listener whose behaviour depends on a kind code. Kind 0 belongs to a toast view: when
 * its animation ends or is cancelled, it queues message 2 on the toast's callback handler after
 * 1500 ms. Any other kind belongs to a wallpaper section controller: it passes 4 to the
 * controller's surface-visibility setter at start and 0 at end or cancel, the values of
 * View.INVISIBLE and View.VISIBLE. Repeat events do nothing for either kind.
 */
package app.notifications;

import android.animation.Animator;

import com.android.wallpaper.model.WallpaperSectionController;
import com.welrovan.os14.notificationtoolbar.CleanToastView;

public final class AnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 selects the toast target and every other value the wallpaper controller, so target must be
     * of the matching class.
     */
    public final int kind;
    public final Object target;

    public AnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onToastAnimationRepeat(Animator animator) {
    }

    private final void onToastAnimationStart(Animator animator) {
    }

    private final void onWallpaperAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0: {
                CleanToastView toastView = (CleanToastView) target;
                // In MessageHandler's kind-0 branch, message 2 starts the toast's hide animation,
                // so the toast stays up for 1500 ms after its show animation stops.
                toastView.callback.sendEmptyMessageDelayed(2, 1500);
                return;
            }
            default:
                // Cancel does the same as end, so the surfaces are reset whether the animation
                // finished or was stopped.
                WallpaperSectionController.setSurfacesVisibility((WallpaperSectionController) target, 0);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0: {
                CleanToastView toastView = (CleanToastView) target;
                toastView.callback.sendEmptyMessageDelayed(2, 1500);
                return;
            }
            default:
                WallpaperSectionController.setSurfacesVisibility((WallpaperSectionController) target, 0);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
            default:
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                break;
            default:
                WallpaperSectionController.setSurfacesVisibility((WallpaperSectionController) target, 4);
                break;
        }
    }
}
