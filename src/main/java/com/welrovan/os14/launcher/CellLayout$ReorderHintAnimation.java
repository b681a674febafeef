package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves and scales a cell's child from where it stands to the hint position of a reorder; the
 * frames are drawn by Workspace$6 kind 2.
 */
final class CellLayout$ReorderHintAnimation {
    final View child;
    final float initDeltaX;
    final float initDeltaY;
    final float initScale;
    final float finalDeltaX;
    final float finalDeltaY;
    final float finalScale;

    CellLayout$ReorderHintAnimation(View child, float finalDeltaX, float finalDeltaY, float finalScale) {
        this.child = child;
        this.initDeltaX = child.getTranslationX();
        this.initDeltaY = child.getTranslationY();
        this.initScale = child.getScaleX();
        this.finalDeltaX = finalDeltaX;
        this.finalDeltaY = finalDeltaY;
        this.finalScale = finalScale;
    }

    ValueAnimator animate(long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new Workspace$6(this, 2));
        animator.start();
        return animator;
    }
}
