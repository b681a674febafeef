package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The waves shown behind the launcher while it loads: rings growing from the middle and fading out. */
public class LauncherLoadingRippleBackground extends View {
    private static final int WAVES = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public LauncherLoadingRippleBackground(Context context) {
        this(context, null);
    }

    public LauncherLoadingRippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFFFFFFF);
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(3000L);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.addUpdateListener(a -> {
                mProgress = (float) a.getAnimatedValue();
                invalidate();
            });
        }
    }

    public void showWaveAnimation() {
        setVisibility(VISIBLE);
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < WAVES; i++) {
            float p = (mProgress + (float) i / WAVES) % 1f;
            mPaint.setAlpha((int) (255 * (1f - p) * 0.4f));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * p, mPaint);
        }
    }
}
