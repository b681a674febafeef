package widget.clock;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import clock.ClockTicker;

/**
 * A clock view that only ticks while its center lies on screen (inside maxX by maxY): a check
 * posts showRunnable then, and the ticker runs through handler every second.
 */
public class VisibilityView extends FrameLayout {
    public int maxX;
    public int maxY;
    public Runnable showRunnable;
    public ClockTicker clockTicker;
    public Handler handler;

    public VisibilityView(Context context) {
        super(context);
        maxX = context.getResources().getDisplayMetrics().widthPixels;
        maxY = context.getResources().getDisplayMetrics().heightPixels;
    }
}
