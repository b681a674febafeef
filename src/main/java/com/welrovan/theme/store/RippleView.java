package com.welrovan.theme.store;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A frame that draws a growing circle from the touch point on each press. */
public class RippleView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x, y, radius;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0x33000000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
            ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) Math.hypot(getWidth(), getHeight()));
            animator.setDuration(300);
            animator.addUpdateListener(a -> {
                radius = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
