package ripple;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.android.customization.model.color.DispatchRunnable;

/**
 * A touch ripple: a background that fades in and a circle that grows from the touch point. Each
 * frame is a DispatchRunnable of kind 24. touchState 1 holds the ripple while pressed, 4 lets it
 * fade out; state 0 is idle.
 */
public class RippleEffectDrawable extends Drawable implements Animatable {
    public final DispatchRunnable advanceRunnable = new DispatchRunnable(this, 24);
    public final TimeInterpolator inInterpolator = new DecelerateInterpolator();
    public final TimeInterpolator outInterpolator = new AccelerateInterpolator();
    public final PointF center = new PointF();
    public int backgroundColor = 0x33000000;
    public int rippleColor = 0x33000000;
    public int backgroundDuration = 200;
    public int rippleDuration = 300;
    public int state = 0;
    public int touchState = 0;
    public long startTime;
    public float maxRadius;
    public float radius;
    public float backgroundAlpha;
    public float rippleAlpha;
    private boolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setRipple(float x, float y, float radius) {
        center.set(x, y);
        this.radius = radius;
    }

    public void setState(int state) {
        this.state = state;
        if (state == 0 || state == 2) stop();
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(advanceRunnable, startTime + 16L);
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(advanceRunnable);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(backgroundColor);
        paint.setAlpha((int) (backgroundAlpha * 255));
        canvas.drawRect(getBounds(), paint);
        paint.setColor(rippleColor);
        paint.setAlpha((int) (rippleAlpha * Color.alpha(rippleColor)));
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
