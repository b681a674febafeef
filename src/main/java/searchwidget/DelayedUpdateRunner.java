package searchwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a widget's update on the main thread, a short delay after a change (a state picked by a
 * click, a broadcast, a ripple that ended), so that a burst of changes gives one update.
 */
public abstract class DelayedUpdateRunner {
    public static final long DELAY = 300L;
    /** How many of these widgets were made. */
    public static int widgetCount;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateRunnable = this::update;
    public int state;

    public DelayedUpdateRunner(Context context) {
        this.context = context;
        widgetCount++;
    }

    public abstract void update();

    /** Takes the new state and schedules the update. */
    public static void apply(DelayedUpdateRunner runner, int state) {
        runner.state = state;
        schedule(runner);
    }

    public static void post(DelayedUpdateRunner runner, Context context) {
        schedule(runner);
    }

    static void schedule(DelayedUpdateRunner runner) {
        runner.handler.removeCallbacks(runner.updateRunnable);
        runner.handler.postDelayed(runner.updateRunnable, DELAY);
    }
}
