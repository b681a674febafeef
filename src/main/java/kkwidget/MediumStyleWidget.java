package kkwidget;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Medium (4x2) time and date widget. */
public class MediumStyleWidget extends ClockDateView {
    public MediumStyleWidget(Context context) {
        super(context, null);
    }
}
