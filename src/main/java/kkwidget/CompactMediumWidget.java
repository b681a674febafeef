package kkwidget;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Compact medium (4x2) time and date widget. */
public class CompactMediumWidget extends ClockDateView {
    public CompactMediumWidget(Context context) {
        super(context, null);
    }
}
