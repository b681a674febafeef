/*
 * Mirror of a Z interpolator with factor 0.35: the output is 1 - z(1 - t), so the curve is flipped
 * on both axes.
 */
package com.welrovan.os14.launcher;

import android.animation.TimeInterpolator;

final class Workspace$InverseZInterpolator implements TimeInterpolator {
    private final Workspace$ZInterpolator zInterpolator = new Workspace$ZInterpolator(0.35f);

    public Workspace$InverseZInterpolator() {
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        return 1.0f - this.zInterpolator.getInterpolation(1.0f - f);
    }
}
