package com.android.billingclient.api;

import android.util.DisplayMetrics;

import com.welrovan.os14.blurfilter.TeachingView;

/**
 * A step posted by the app's own code; a selects the branch, b and c are what that branch acts on.
 * 6: one step of the guide's swipe-up hint (b the TeachingView, c its DisplayMetrics).
 */
public final class o0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public o0_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (a == 6) {
            TeachingView view = (TeachingView) b;
            DisplayMetrics metrics = (DisplayMetrics) c;
            // The hint fades out as the icon rises from 80dp below to a fifth of the screen above.
            float start = 80.0f * metrics.density;
            float end = -metrics.heightPixels / 5f;
            float progress = (start - view.swipeIcon.getTranslationY()) / (start - end);
            view.swipeHint.setAlpha(1f - Math.max(0f, Math.min(1f, progress)));
        }
    }
}
