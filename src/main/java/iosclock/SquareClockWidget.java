package iosclock;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockView;

/** Square (2x2) iOS-style analog clock. */
public class SquareClockWidget extends ClockView {
    public SquareClockWidget(Context context) {
        super(context, null);
    }
}
