package com.material.widget;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;

import com.android.customization.model.color.DispatchRunnable;

/** A material switch: a track with a round thumb that slides to the checked side. */
public class Switch extends CompoundButton {
    public static int defaultFlags = 0;
    public final TimeInterpolator interpolator = new DecelerateInterpolator();
    public final Runnable animRunnable = new DispatchRunnable(this, 2);
    public final float animDuration = 200f;
    public long animStartTime;
    public boolean checkedTarget;
    public float startPosition;
    /** 0 is the unchecked side, 1 the checked side. */
    public float thumbPosition;
    public boolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (!changed) return;
        if (!isLaidOut()) {
            thumbPosition = checked ? 1f : 0f;
            return;
        }
        checkedTarget = checked;
        startPosition = thumbPosition;
        animStartTime = android.os.SystemClock.uptimeMillis();
        running = true;
        post(animRunnable);
    }

    public void stopAnimation() {
        running = false;
        removeCallbacks(animRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2f;
        paint.setColor(isChecked() ? 0xff34c759 : 0xffe5e5ea);
        canvas.drawRoundRect(0, 0, getWidth(), h, radius, radius, paint);
        paint.setColor(0xffffffff);
        canvas.drawCircle(radius + thumbPosition * (getWidth() - h), radius, radius - 2f, paint);
    }
}
