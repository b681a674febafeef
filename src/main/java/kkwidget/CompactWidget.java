package kkwidget;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Compact (2x2) time and date widget. */
public class CompactWidget extends ClockDateView {
    public CompactWidget(Context context) {
        super(context, null);
    }
}
