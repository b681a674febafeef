/*
 * Hides a view once an animation on it ends, using INVISIBLE so the view keeps its layout space;
 * start and repeat events are ignored.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.view.animation.Animation;

final class Folder$23 implements Animation.AnimationListener {
    final View targetView;

    public Folder$23(final View view){
        targetView = view;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        targetView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
