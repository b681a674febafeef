package iosclock;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Wide (4x2) iOS-style clock with the date. */
public class WideClockWidget extends ClockDateView {
    public WideClockWidget(Context context) {
        super(context, null);
    }
}
