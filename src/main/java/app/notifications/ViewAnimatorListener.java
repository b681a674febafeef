/*
 * Animator listener tied to a FrameLayout and a kind code, acting only on start and end. Kind 0
 * ends the toast's hide animation: it makes the text, container and icon invisible and sends
 * message 3. Kind 1 hides a control-center panel when its animation ends. Any other kind drives a
 * guide view. On start it resets the moving view's translation and scale and sets the start and
 * end item backgrounds; on end it posts a TaskRunnable with code 9 after one second.
 */
package app.notifications;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.CleanToastView;
import com.liblauncher.launcherguide.GuideSetDefaultView;

import tasks.TaskRunnable;

public final class ViewAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    /**
     * Cast to CleanToastView, ControlCenterPanel or GuideSetDefaultView according to kind; a
     * layout of another class throws ClassCastException.
     */
    public final FrameLayout layout;

    public ViewAnimatorListener(FrameLayout frameLayout, int kind) {
        this.kind = kind;
        this.layout = frameLayout;
    }

    private final void onToastAnimationCancel(Animator animator) {
    }

    private final void onToastAnimationRepeat(Animator animator) {
    }

    private final void onToastAnimationStart(Animator animator) {
    }

    private final void onPanelAnimationCancel(Animator animator) {
    }

    private final void onPanelAnimationRepeat(Animator animator) {
    }

    private final void onPanelAnimationStart(Animator animator) {
    }

    private final void onGuideAnimationCancel(Animator animator) {
    }

    private final void onGuideAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            default:
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0: {
                CleanToastView toastView = (CleanToastView) layout;
                toastView.textView.setVisibility(View.INVISIBLE);
                toastView.container.setVisibility(View.INVISIBLE);
                toastView.iconView.setVisibility(View.INVISIBLE);
                // In MessageHandler's kind-0 branch, message 3 removes the toast from the window
                // manager if it is still marked showing.
                toastView.callback.sendEmptyMessage(3);
                return;
            }
            case 1: {
                ControlCenterPanel panel = (ControlCenterPanel) layout;
                // INVISIBLE hides the panel but keeps its layout space, unlike GONE.
                panel.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                GuideSetDefaultView guideView = (GuideSetDefaultView) layout;
                // Posted on the guide view itself, so the task runs on that view's UI thread one
                // second after the animation ends.
                guideView.postDelayed(new TaskRunnable(this, 9), 1000L);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            default:
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                GuideSetDefaultView view = (GuideSetDefaultView) layout;
                // The moving view is reset to its untransformed place before each run, so every
                // run starts from the same spot whatever the previous one left.
                view.movingView.setTranslationX(0.0f);
                view.movingView.setTranslationY(0.0f);
                view.movingView.setScaleY(1.0f);
                view.movingView.setScaleX(1.0f);
                // AnimationEndAdapter type 2 later changes endItemView's background again when its
                // own animation ends.
                view.startItemView.setBackgroundResource(2131231545);
                view.endItemView.setBackgroundResource(2131231542);
                break;
        }
    }
}
