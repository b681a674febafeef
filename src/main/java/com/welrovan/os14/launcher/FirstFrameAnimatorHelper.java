package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

/** Holds an animation at its start until its view has drawn a frame, so no first frames are skipped. */
public class FirstFrameAnimatorHelper implements ValueAnimator.AnimatorUpdateListener, ViewTreeObserver.OnDrawListener {
    private final View mTarget;
    private boolean mDrawn;

    public FirstFrameAnimatorHelper(ValueAnimator animator, View target) {
        mTarget = target;
        animator.addUpdateListener(this);
        target.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public void onDraw() {
        mDrawn = true;
        mTarget.post(() -> mTarget.getViewTreeObserver().removeOnDrawListener(this));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (!mDrawn && animation.getCurrentPlayTime() > 0) {
            animation.setCurrentPlayTime(0);
            mTarget.invalidate();
        }
    }
}
