package kkwidget;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Digital clock widget with the date. */
public class DigitalClockWidget extends ClockDateView {
    public DigitalClockWidget(Context context) {
        super(context, null);
    }
}
