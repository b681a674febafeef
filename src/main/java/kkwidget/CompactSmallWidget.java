package kkwidget;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Compact small (2x2) time and date widget. */
public class CompactSmallWidget extends ClockDateView {
    public CompactSmallWidget(Context context) {
        super(context, null);
    }
}
