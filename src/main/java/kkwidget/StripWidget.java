package kkwidget;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** One-row (4x1) time and date strip. */
public class StripWidget extends ClockDateView {
    public StripWidget(Context context) {
        super(context, null);
    }
}
