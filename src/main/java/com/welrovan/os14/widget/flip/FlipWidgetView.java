package com.welrovan.os14.widget.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;
import android.widget.FrameLayout;

import com.welrovan.os14.widget.clock.ClockView;

/** A flip-clock widget; a tap opens the system clock. */
public class FlipWidgetView extends FrameLayout {
    public FlipWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new TextClock(context));
    }

    public void handleClick() {
        try {
            getContext().startActivity(ClockView.getClockIntent(getContext()));
        } catch (Exception ignored) {
        }
    }
}
