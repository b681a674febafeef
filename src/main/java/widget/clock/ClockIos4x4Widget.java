/*
 * Shows a 4x4 clock widget inflated through data binding into the base widget's container, with
 * one fixed dark background for both color modes. Redraws come from two runnables: a clock updater
 * posted on a Handler and a second-update runnable posted on this view's own queue. Both start on
 * attach and when the window becomes visible, and both are removed on detach or when the window is
 * gone. Each time tick or time change reposts the clock updater, and restarts second updates only
 * if the widget's center lies on screen. onMeasure forces the container into an exact square sized
 * from the cell span.
 */
package widget.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.actions.ViewClickDispatcher;
import app.blur.DispatchRunnable;
import tasks.TaskRunnable;
import com.bumptech.glide.manager.v_2;
import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;
import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4Binding;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import wallpaper.DateChangeListener;
import wallpaper.TimeTickRegistry;

public final class ClockIos4x4Widget extends OSBasicWidget implements DateChangeListener {
    /**
     * Screen size in pixels, read once at construction from the default display; used only as the
     * bounds of the on-screen center check that gates second updates.
     */
    public final int screenHeight;
    public final int screenWidth;
    /**
     * Created lazily on the first attach, so it is null until then; every caller null-checks it
     * before posting or removing it.
     */
    public TaskRunnable secondUpdate;
    public final v_2 clockUpdater;
    public final ClockWidgetIos4x4Binding clockBinding;
    public final Handler handler;
    public final Intent clockIntent;

    public ClockIos4x4Widget(Context context) {
        super(context, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager mWM = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mWM.getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // Inflated with attach-to-parent true, so the layout becomes a child of mWidgetContainer,
        // and the binding gives typed access to its four clockSecond views.
        clockBinding = DataBindingUtil.inflate(LayoutInflater.from(mLauncher), R.layout.clock_widget_ios_4x4, mWidgetContainer, true);
        mWidgetContainer.bgColorLight = Color.parseColor("#1c1c1d");
        // Dark mode reuses the light color, so a color-mode change leaves the background the same.
        mWidgetContainer.bgColorDark = mWidgetContainer.bgColorLight;
        this.clockUpdater = new v_2(this, 19);
        this.handler = new Handler();
        this.clockIntent = ClockView.getClockIntent(context);
        setOnClickListener(new ViewClickDispatcher(this, 22));
        // One listener instance is shared by all four second views.
        ClickDispatcher secondClickListener = new ClickDispatcher(this, 20);
        clockBinding.clockSecond1.setOnClickListener(secondClickListener);
        clockBinding.clockSecond2.setOnClickListener(secondClickListener);
        clockBinding.clockSecond3.setOnClickListener(secondClickListener);
        clockBinding.clockSecond4.setOnClickListener(secondClickListener);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.clock_helvetica_widget_4x4_app_name);
    }

    @Override
    public final void onAttachedToWindow() {
        // Posting the updater at once draws the face on attach instead of waiting for the first
        // tick.
        Handler handler = this.handler;
        if (handler != null) {
            v_2 updater = this.clockUpdater;
            if (updater != null) {
                handler.post(updater);
            }
        }
        TimeTickRegistry.register(getContext(), this);
        if (this.secondUpdate == null) {
            this.secondUpdate = new TaskRunnable(this, 22);
        }
        if (this.secondUpdate != null) {
            // Runs two seconds after attach on this view's own queue, not on handler.
            postDelayed(new DispatchRunnable(this, 15), 2000L);
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Undoes what onAttachedToWindow started; each runnable must be removed from the same
        // queue it was posted to, handler for the clock updater and the view for secondUpdate.
        TimeTickRegistry.unregister(this);
        Handler handler = this.handler;
        if (handler != null) {
            v_2 updater = this.clockUpdater;
            if (updater != null) {
                handler.removeCallbacks(updater);
            }
        }
        Runnable runnable = this.secondUpdate;
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View view = this.mWidgetContainer;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int containerWidth = layoutParams.width;
        // Fallback size, used when neither span source below applies: the smaller side of the
        // container's own layout params.
        int min = Math.min(containerWidth, layoutParams.height);
        // Walk up at most six ancestors looking for the cell layout params
        ViewGroup.LayoutParams cellParams = getLayoutParams();
        int depth = 0;
        View current = this;
        // The walk also stops at a null parent, so cellParams ends as the last params seen, which
        // need not be CellLayout ones.
        while (true) {
            if (depth >= 6) {
                break;
            }
            if (cellParams instanceof CellLayout.LayoutParams) {
                break;
            }
            View parent = (ViewGroup) current.getParent();
            if (parent == null) {
                break;
            }
            cellParams = parent.getLayoutParams();
            depth++;
            current = parent;
        }
        // Example with spans 4x4, container 760x800 and a measured width of 800: height bound
        // (800/4)*2 = 400, width bound (800/4)*2 - (800-760) = 360, so min is 360.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            int heightBound = (layoutParams.height / this.mCellVSpan) * 2;
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            min = Math.min(heightBound, (size / this.mCellHSpan) * 2 - (size - containerWidth));
        } else if (cellParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) cellParams;
            min = Math.min((layoutParams.height / cellLayoutParams.cellVSpan) * 2, (containerWidth / cellLayoutParams.cellHSpan) * 2);
        }
        // Padding is 7% of the side, for example 360 * 0.07 = 25.2, truncated to 25 on every edge.
        int padding = (int) (((float) min) * 0.07f);
        view.setPadding(padding, padding, padding, padding);
        // 1073741824 is MeasureSpec.EXACTLY, so the container is measured as a min by min square
        // regardless of the widget's own spec.
        view.measure(View.MeasureSpec.makeMeasureSpec(min, 1073741824), View.MeasureSpec.makeMeasureSpec(min, 1073741824));
    }

    @Override
    public final void onTimeChange() {
        Handler handler = this.handler;
        if (handler != null) {
            v_2 updater = this.clockUpdater;
            if (updater != null) {
                // Removing before posting leaves at most one pending copy of the updater on
                // handler.
                handler.removeCallbacks(updater);
                this.handler.post(this.clockUpdater);
                if (this.secondUpdate != null) {
                    removeCallbacks(this.secondUpdate);
                    // Only restart the second updates while the widget's center is on screen
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    // Example: window position (100, 300) with size 400x400 gives a center of
                    // (300, 500), which passes if it is within (0, screenWidth] and (0,
                    // screenHeight].
                    location[0] = location[0] + (getWidth() / 2);
                    location[1] = location[1] + (getHeight() / 2);
                    if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                        post(this.secondUpdate);
                    }
                }
            }
        }
    }

    @Override
    public final void onTimeTick() {
        // A tick is handled exactly as a time change.
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Handler handler = this.handler;
        v_2 updater = this.clockUpdater;
        // 0 is View.VISIBLE and 8 is View.GONE; View.INVISIBLE changes nothing here, so updates
        // keep running while invisible.
        if (visibility == 0) {
            if (!(updater == null || handler == null)) {
                handler.post(updater);
                TimeTickRegistry.register(getContext(), this);
                if (this.secondUpdate != null) {
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    location[0] = location[0] + (getWidth() / 2);
                    location[1] = location[1] + (getHeight() / 2);
                    if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                        post(this.secondUpdate);
                    }
                }
            }
        } else if (8 == visibility && updater != null && handler != null) {
            TimeTickRegistry.unregister(this);
            handler.removeCallbacks(updater);
            if (this.secondUpdate != null) {
                removeCallbacks(this.secondUpdate);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        Runnable runnable = this.secondUpdate;
        if (runnable != null) {
            removeCallbacks(runnable);
        }
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
    }
}
