package refresh;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks once a second while running (a DispatchRunnable of kind 12 re-posts itself on it) and
 * each tick posts the refresh runnable to the handler of the widget.
 */
public final class WeatherRefreshTask extends Handler {
    public final Handler handler;
    public final WeatherRefreshRunnable runnable;
    public boolean running;

    public WeatherRefreshTask(Handler handler, WeatherRefreshRunnable runnable) {
        super(Looper.getMainLooper());
        this.handler = handler;
        this.runnable = runnable;
    }
}
