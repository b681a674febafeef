package controlbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import slider.ProgressListener;

/** A rounded vertical bar of the control center, filled from the bottom to its level (0 to 100); dragging sets the level. */
public class ControlBarView extends View {
    public interface StateListener {
        void onDismiss();
    }

    public int level;
    public boolean isShowing;
    public boolean isChanging;
    public StateListener stateListener;
    public ProgressListener progressListener;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ControlBarView(Context context) {
        this(context, null);
    }

    public ControlBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x66000000);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(100, level));
        invalidate();
    }

    public void setValue(int value) {
        setLevel(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isShowing = true;
            case MotionEvent.ACTION_MOVE:
                isChanging = true;
                int h = getHeight();
                if (h > 0) {
                    setLevel((int) ((h - event.getY()) * 100 / h));
                    if (progressListener != null) {
                        progressListener.onValueChanged(level);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isChanging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        canvas.save();
        canvas.clipRect(0, getHeight() * (100 - level) / 100f, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        canvas.restore();
    }
}
