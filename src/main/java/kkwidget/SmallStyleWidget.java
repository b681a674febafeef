package kkwidget;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Small (2x2) time and date widget. */
public class SmallStyleWidget extends ClockDateView {
    public SmallStyleWidget(Context context) {
        super(context, null);
    }
}
