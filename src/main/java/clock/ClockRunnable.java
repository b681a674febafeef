package clock;

import java.util.Calendar;

import com.welrovan.os14.widget.clock.ClockView;

/** One tick of an analog clock: turns the hands to the current time, then again a second later while shown. */
public final class ClockRunnable implements Runnable {
    final ClockView clock;

    public ClockRunnable(ClockView clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        int h = now.get(Calendar.HOUR), m = now.get(Calendar.MINUTE), s = now.get(Calendar.SECOND);
        clock.hourHand.setRotation(h * 30 + m / 2f);
        clock.minuteHand.setRotation(m * 6 + s / 10f);
        clock.secondHand.setRotation(s * 6);
        clock.handler.removeCallbacks(this);
        if (clock.isAttachedToWindow()) {
            clock.handler.postDelayed(this, 1000);
        }
    }
}
