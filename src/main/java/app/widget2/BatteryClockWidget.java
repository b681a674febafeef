/*
 * Runs a home-screen clock widget that shows the time, weekday, day and battery level. init
 * inflates the layout, styles the text views and creates a blur drawable, a Handler and a
 * DispatchRunnable built with this widget and code 19; clicks go through a DispatchClickListener
 * with the same code. Attaching or becoming VISIBLE posts the runnable and registers for time
 * ticks, and detaching or becoming GONE undoes both. Each tick or time change posts the runnable
 * again, and the battery observer writes the level into batteryView. onMeasure sizes the inner
 * container from the cell span.
 */
package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.customization.model.color.DispatchRunnable;
import com.welrovan.os14.R;
import com.welrovan.os14.launcher.CellLayout;
import app.blur.BlurDrawable2;
import com.welrovan.os14.launcher.util.BatteryObserved;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import app.actions.DispatchClickListener;
import wallpaper.DateChangeListener;
import wallpaper.TimeTickRegistry;

public final class BatteryClockWidget
        extends OSBasicWidget
        implements BatteryObserved.BatteryObserver, DateChangeListener {
    @Override
    public final String getTitle() {
        return getResources().getString(R.string.widget_clock);
    }

    /**
     * Inner container: it is measured in onMeasure and receives the click listener.
     */
    public View root;
    public TextView batteryView;
    public Intent clockIntent;
    public TextView dateView;
    public TextView weekdayView;
    public TextView dayView;
    public TextView timeView;
    public TextView extraView;
    /**
     * Built in init with code 19 and posted on handler whenever the time display needs a refresh;
     * stays null until init runs.
     */
    public DispatchRunnable tickTask;
    /**
     * Created in init with no arguments, so it is bound to the Looper of the thread that calls
     * init.
     */
    public Handler handler;

    public BatteryClockWidget(Context context) {
        // No attribute set is passed, so the widget is only built from code, not from XML.
        super(context, null);
    }

    @Override
    public final void init() {
        super.init();

        // Because a root is given, the inflated layout is attached as a child of mWidgetContainer,
        // which lets the findViewById calls below find its views.
        LayoutInflater.from(mLauncher).inflate(R.layout.os14_widget_battery_clock, mWidgetContainer);
        root = findViewById(R.id.clock_container);
        batteryView = (TextView) findViewById(R.id.text1);
        dateView = (TextView) findViewById(R.id.text7);
        timeView = (TextView) findViewById(R.id.text3);
        weekdayView = (TextView) findViewById(R.id.text2);
        dayView = (TextView) findViewById(R.id.text4);
        extraView = (TextView) findViewById(R.id.text5);
        Typeface typeface;
        // Each createFromAsset call loads the font file again, so every init reads both assets.
        typeface = Typeface.createFromAsset(mLauncher.getAssets(), "fonts/Debby.otf");
        timeView.setTypeface(typeface);
        typeface = Typeface.createFromAsset(mLauncher.getAssets(), "fonts/Aileron-Bold.ttf");
        weekdayView.setTypeface(typeface);
        dayView.setTypeface(typeface);
        extraView.setTypeface(typeface);
        // 0x66 alpha is 102 of 255, so these labels are white at about 40% opacity.
        weekdayView.setTextColor(0x66FFFFFF);
        dayView.setTextColor(0x66FFFFFF);
        extraView.setTextColor(0x66FFFFFF);
        mBlurDrawable = new BlurDrawable2(mLauncher.mBlurWallpaperProvider,
                getResources().getDimensionPixelSize(R.dimen.config_centerSliceSize), 3);
        mWidgetContainer.setBackgroundResource(R.drawable.os14_rect_nocolor_round);
        // Code 19 here matches the click listener at the end of init, so both go through the same
        // dispatch code.
        tickTask = new DispatchRunnable(this, 19);
        handler = new Handler();
        clockIntent = ClockView.getClockIntent(mLauncher);
        root.setOnClickListener(new DispatchClickListener(this, 19));
    }

    @Override
    public final void onAttachedToWindow() {
        // Both fields are null until init has run, so attaching before init posts nothing; the
        // registrations below still happen.
        if (null != handler && null != tickTask) {
            handler.post(tickTask);
        }
        TimeTickRegistry.register(getContext(), this);
        super.onAttachedToWindow();
        // Registered after the base attach and removed in onDetachedFromWindow, so the observer is
        // only held while attached.
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
    }

    @Override
    public final void onBatteryChange(int health, int status) {
        // Only the first argument is shown, with a percent sign, e.g. 57 becomes "57%"; status is
        // ignored.
        batteryView.setText(health + "%");
    }

    @Override
    public final void onDateChange() {

    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregistering and removing the pending runnable before the base detach keeps ticks from
        // posting work for a detached view.
        TimeTickRegistry.unregister(this);
        if (null != handler && null != tickTask) {
            handler.removeCallbacks(tickTask);
        }
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = mWidgetContainer.getLayoutParams();
        int size = Math.min(layoutParams.width, layoutParams.height);
        int width = layoutParams.width;
        int height = layoutParams.height;
        // Walk up at most six parents looking for the cell layout params
        ViewGroup.LayoutParams lp = getLayoutParams();
        int depth = 0;
        View view = this;
        // lp starts as this view's own params, so depth 0 checks the widget itself; the walk stops
        // at a CellLayout param, at a null parent, or after six levels.
        while (depth < 6 && !(lp instanceof CellLayout.LayoutParams)) {
            view = (ViewGroup) view.getParent();
            if (view == null)
                break;
            lp = view.getLayoutParams();
            depth++;
        }
        // The base class spans take priority; the params found by the walk are used only when
        // either span is 0 or less.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            // Integer division truncates before the multiply: height 301 with span 2 gives 150 * 2
            // = 300.
            height = layoutParams.height / mCellVSpan * 2;
            // Per-cell width times 4, minus the gap between the measured width and the container
            // width: spec 1000, span 4, container 900 gives 250 * 4 - 100 = 900.
            width = MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan * 4 -
                    (MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width);
            size = Math.min(height, width);
        } else if (lp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp2 = (CellLayout.LayoutParams) lp;
            height = layoutParams.height / lp2.cellVSpan * 2;
            width = layoutParams.width / lp2.cellHSpan * 4;
            size = Math.min(height, width);
        }
        // Measures the inner container at exactly the computed size; if neither branch ran, the
        // container's own layout-param width and height are used.
        root.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onTimeChange() {
        // Time changes only post the runnable again; any redrawing is left to it.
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
        // VISIBLE and GONE are handled, while INVISIBLE leaves the runnable and the registration
        // as they are. Unlike onAttachedToWindow, registration here also needs both fields to be
        // non-null.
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
