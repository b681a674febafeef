/*
 * Animation listener that fades one cell layout's background alpha by blending a fixed starting
 * value with a fixed target value on every frame.
 */
package com.welrovan.os14.launcher;

final class Workspace$11 extends LauncherAnimatorUpdateListener {
    final CellLayout cl;
    final float currentAlpha;
    final float newBackgroundAlpha;

    public Workspace$11(CellLayout cellLayout, float currentBackgroundAlpha, float backgroundAlpha) {
        cl = cellLayout;
        currentAlpha = currentBackgroundAlpha;
        newBackgroundAlpha = backgroundAlpha;
    }

    @Override
    public final void onAnimationUpdate(float animation, float valueAnimator) {
        // Weighted sum of the two alphas. With start 0.2, target 1.0 and both weights 0.5, the
        // layout gets 0.2*0.5 + 0.5*1.0 = 0.6.
        float backgroundAlpha = (currentAlpha * animation)
                + (valueAnimator * newBackgroundAlpha);
        cl.setBackgroundAlpha(backgroundAlpha);
    }
}
