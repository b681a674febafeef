package clock;

import android.view.View;

/** One tick of a clock widget: redraws its view for the current time. */
public final class ClockTicker implements Runnable {
    public final View view;

    public ClockTicker(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
