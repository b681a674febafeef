package kkwidget;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Large (4x4) time and date widget. */
public class LargeStyleWidget extends ClockDateView {
    public LargeStyleWidget(Context context) {
        super(context, null);
    }
}
