package anim;

import android.view.animation.Animation;

/** One running animation in an EglSlidingHelper's list. */
public final class AnimationEntry {
    public final Animation animation;

    public AnimationEntry(Animation animation) {
        this.animation = animation;
    }
}
