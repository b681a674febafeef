package com.welrovan.os14.widget.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.widget.clock.ClockView;

/** A flip-clock widget; a tap opens the system clock. Style 0 shows the time, 1 the time and date on one line, 2 on two. */
public class FlipWidgetView extends LauncherKKWidgetHostView {
    public int widgetId;
    public int style;

    public FlipWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new TextClock(context));
    }

    public FlipWidgetView(Context context, int widgetId, int style) {
        super(context);
        this.widgetId = widgetId;
        this.style = style;
        TextClock clock = new TextClock(context);
        String format = style == 0 ? "HH:mm" : style == 1 ? "HH:mm  EEE d MMM" : "HH:mm\nEEE d MMM";
        clock.setFormat24Hour(format);
        clock.setFormat12Hour(format.replace("HH", "h"));
        addView(clock);
    }

    /** Forgets the style picked for a removed flip widget. */
    public static void clearWidgetData(Context context, int widgetId) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove(FlipWidgetConfigBottomSheet.key(widgetId)).apply();
    }

    public void handleClick() {
        try {
            getContext().startActivity(ClockView.getClockIntent(getContext()));
        } catch (Exception ignored) {
        }
    }
}
