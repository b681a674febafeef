package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextClock;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Clock and date widget: the time over the weekday and date; a tap opens the system clock. */
public class ClockDateView extends LauncherKKWidgetHostView {
    public final TextClock timeView;
    public final TextClock dateView;

    public ClockDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        timeView = new TextClock(context);
        timeView.setTextSize(40);
        dateView = new TextClock(context);
        dateView.setFormat12Hour("EEEE, MMM d");
        dateView.setFormat24Hour("EEEE, d MMM");
        column.addView(timeView);
        column.addView(dateView);
        addView(column);
        setOnClickListener(v -> {
            try {
                getContext().startActivity(ClockView.getClockIntent(getContext()));
            } catch (Exception ignored) {
            }
        });
    }
}
