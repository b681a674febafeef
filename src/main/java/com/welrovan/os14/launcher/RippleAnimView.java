package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A growing, fading circle drawn from the view's centre; Folder$16 animates its radius and alpha. */
public class RippleAnimView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius;

    public RippleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    static void setRadius(RippleAnimView view, int radius) {
        view.mRadius = radius;
    }

    /** The radius that reaches the view's corners. */
    static int getMaxRadius(RippleAnimView view) {
        return (int) Math.hypot(view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static void setPaintAlpha(RippleAnimView view, int alpha) {
        view.mPaint.setAlpha(alpha);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, mPaint);
    }
}
