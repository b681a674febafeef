package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/** Helpers for the launcher's state and folder animations. */
public class LauncherAnimUtils {
    public static AnimatorSet createAnimatorSet() {
        return new AnimatorSet();
    }

    public static ObjectAnimator ofPropertyValuesHolder(View target, PropertyValuesHolder... values) {
        ObjectAnimator anim = new ObjectAnimator();
        anim.setTarget(target);
        anim.setValues(values);
        return anim;
    }

    /** Starts the animation on the view's next frame, so its first frame is not skipped. */
    public static void startAnimationAfterNextDraw(Animator animator, View view) {
        view.getViewTreeObserver().addOnDrawListener(new LauncherAnimUtils$2(animator, view));
    }
}
