package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrovan.os14.R;
import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;
import app.blur.BlurDrawable2;
import com.welrovan.os14.launcher.util.BatteryObserved;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import tasks.TaskRunnable;
import wallpaper.DateChangeListener;
import wallpaper.TimeTickRegistry;

/**
 * Runs a clock widget on a white rounded background that shows the time, weekday, day and battery
 * level. init inflates the layout, styles the text views, creates a blur drawable, and builds a
 * TaskRunnable and a ClickDispatcher, both with code 16. Attaching or becoming VISIBLE posts the
 * runnable and registers for time ticks, and detaching or becoming GONE removes both. Each tick or
 * time change posts the runnable again, and battery updates write the level into batteryView.
 */
public final class IntentView extends OSBasicWidget implements DateChangeListener, BatteryObserved.BatteryObserver {
    @Override
    public final String getTitle() {
        return getResources().getString(R.string.widget_clock);
    }

    public Intent clockIntent;
    public Handler handler;
    /**
     * Created in init with code 16, the code the click dispatcher also uses; null until init runs.
     */
    public TaskRunnable tickTask;
    public TextView batteryView;
    public TextView dateView;
    public TextView weekdayView;
    public TextView dayView;
    public TextView timeView;
    public View root;

    public IntentView(Context context) {
        super(context, null);
    }

    @Override
    public final void init() {
        super.init();

        // Inflating with mWidgetContainer as root attaches the layout there, so the lookups below
        // resolve.
        LayoutInflater.from(mLauncher).inflate(R.layout.os14_widget_intent, mWidgetContainer);
        root = findViewById(R.id.clock_container);
        batteryView = (TextView) findViewById(R.id.text1);
        dateView = (TextView) findViewById(R.id.text7);
        timeView = (TextView) findViewById(R.id.text3);
        weekdayView = (TextView) findViewById(R.id.text2);
        dayView = (TextView) findViewById(R.id.text4);
        Typeface typeface;
        typeface = Typeface.createFromAsset(mLauncher.getAssets(), "fonts/Debby.otf");
        timeView.setTypeface(typeface);
        typeface = Typeface.createFromAsset(mLauncher.getAssets(), "fonts/Aileron-Bold.ttf");
        weekdayView.setTypeface(typeface);
        dayView.setTypeface(typeface);
        // White at alpha 0x66 (102 of 255), roughly 40% opacity.
        weekdayView.setTextColor(0x66FFFFFF);
        dayView.setTextColor(0x66FFFFFF);
        mBlurDrawable = new BlurDrawable2(mLauncher.mBlurWallpaperProvider,
                getResources().getDimensionPixelSize(R.dimen.config_centerSliceSize), 3);
        // Uses the white rounded background rather than the clear one used by the other clock
        // widgets.
        mWidgetContainer.setBackgroundResource(R.drawable.os14_rect_white_round);
        tickTask = new TaskRunnable(this, 16);
        handler = new Handler();
        clockIntent = ClockView.getClockIntent(mLauncher);
        root.setOnClickListener(new ClickDispatcher(this, 16));
    }

    @Override
    public final void onAttachedToWindow() {
        // Skips the post if init has not run yet; the tick registration still happens.
        if (null != handler && null != tickTask) {
            handler.post(tickTask);
        }
        TimeTickRegistry.register(getContext(), this);
        super.onAttachedToWindow();
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
    }

    @Override
    public final void onBatteryChange(int health, int status) {
        // Shows the first argument as a percentage, e.g. 42 becomes "42%"; status is ignored.
        batteryView.setText(health + "%");
    }

    @Override
    public final void onDateChange() {

    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops tick delivery and any pending runnable before the base detach.
        TimeTickRegistry.unregister(this);
        if (null != handler && null != tickTask) {
            handler.removeCallbacks(tickTask);
        }
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    @Override
    public final void onTimeChange() {
        // A tick or a time change only posts the runnable again.
        if (null != tickTask && null != handler) {
            handler.post(tickTask);
        }
    }

    @Override
    public final void onTimeTick() {
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // INVISIBLE falls through both branches, keeping the registration and any pending
        // runnable.
        if (visibility == View.VISIBLE) {
            if (null != tickTask && null != handler) {
                handler.post(tickTask);
                TimeTickRegistry.register(getContext(), this);
            }
        } else if (visibility == View.GONE) {
            if (null != tickTask && null != handler) {
                TimeTickRegistry.unregister(this);
                handler.removeCallbacks(tickTask);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {

    }
}
