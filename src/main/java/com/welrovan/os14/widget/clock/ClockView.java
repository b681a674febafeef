package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import clock.ClockRunnable;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/**
 * An analog clock: a dial with hour, minute and (unless hidden for all clocks) second hands, turned
 * once a second. themeKey, when set, picks this clock's look instead of the stored setting.
 */
public class ClockView extends LauncherKKWidgetHostView {
    public static boolean hideSecondHand;
    public static boolean secondHandHidden;

    public final ImageView dialView;
    public final ImageView centerView;
    public final ImageView hourHand;
    public final ImageView minuteHand;
    public final ImageView secondHand;
    public final FrameLayout handsLayout;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ClockRunnable tickRunnable = new ClockRunnable(this);
    public String themeKey;

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialView = new ImageView(context);
        addView(dialView);
        handsLayout = new FrameLayout(context);
        addView(handsLayout);
        hourHand = new ImageView(context);
        minuteHand = new ImageView(context);
        secondHand = new ImageView(context);
        centerView = new ImageView(context);
        handsLayout.addView(hourHand);
        handsLayout.addView(minuteHand);
        handsLayout.addView(secondHand);
        handsLayout.addView(centerView);
        secondHand.setVisibility(secondHandHidden ? GONE : VISIBLE);
    }

    /** Hides or shows the second hand on every clock. */
    public static void setSecondHandHidden(boolean hidden) {
        hideSecondHand = hidden;
        secondHandHidden = hidden;
    }

    /** The intent of the system clock app. */
    public static Intent getClockIntent(Context context) {
        return new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(tickRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tickRunnable);
        super.onDetachedFromWindow();
    }
}
