package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.gallery.imageselector.ImageSelectorActivity;

/** type 1: the image selector's album popup finished sliding up; it rests fully shown. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int type;

    public AnimatorEndListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (type == 1) {
            ImageSelectorActivity activity = (ImageSelectorActivity) target;
            activity.popupView.setTranslationY(0f);
        }
    }
}
