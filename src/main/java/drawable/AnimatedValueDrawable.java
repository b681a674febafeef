package drawable;

import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import app.blur.TaskRunnable;

/**
 * A drawable that animates one value towards a target over a duration, a frame every 16 ms;
 * subclasses draw the current value.
 */
public abstract class AnimatedValueDrawable extends Drawable {
    public long startTime;
    public long duration = 300L;
    public float startValue;
    public float value;
    public float targetValue;
    public boolean running;
    public Interpolator interpolator = new LinearInterpolator();
    public final Runnable frameRunnable = new TaskRunnable(this, 21);

    /** Sets the value at the given fraction of the way to target and redraws. */
    public void applyProgress(float fraction, float target) {
        value = startValue + (target - startValue) * fraction;
        invalidateSelf();
    }
}
