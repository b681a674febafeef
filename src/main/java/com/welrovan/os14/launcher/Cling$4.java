package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animation end callback; mode 7: a page removal in overview has finished sliding its neighbours. */
final class Cling$4 extends AnimatorListenerAdapter {
    final Object owner;
    public final int mode;

    public Cling$4(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mode == 7) {
            ((PagedView) ((Launcher$56) owner).owner).requestLayout();
        }
    }
}
