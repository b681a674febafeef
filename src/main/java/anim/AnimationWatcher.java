package anim;

import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.Iterator;

import tasks.EglSlidingHelper;

/** Takes an animation's entry off the helper's list when the animation ends. */
public final class AnimationWatcher implements Animation.AnimationListener {
    private final EglSlidingHelper helper;

    public AnimationWatcher(EglSlidingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Iterator it = ((ArrayList) helper.primary).iterator();
        while (it.hasNext()) {
            if (((AnimationEntry) it.next()).animation == animation) it.remove();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
