/*
 * Shows an analog clock face built from four stacked images, with one fixed dark background and
 * fixed drawables set on each color-mode update. The second, third and fourth images are exposed
 * as the hour, minute and second hands for a clock updater posted on a Handler, while a separate
 * second-update runnable runs on this view's own queue. Both start on attach and when the window
 * becomes visible, and are removed on detach or when the window is gone. Each time tick or time
 * change reposts the updater and restarts second updates only while the widget's center lies on
 * screen. A tap on the widget or on the fourth image launches the clock intent.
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
import android.widget.ImageView;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import wallpaper.DateChangeListener;
import wallpaper.TimeTickRegistry;

public final class ClockThemeWidget extends OSBasicWidget implements View.OnClickListener, DateChangeListener {
    /**
     * Screen size in pixels, read once from the default display and used only to test whether the
     * widget's center is on screen.
     */
    public final int screenHeight;
    public final int screenWidth;
    public final Intent launchIntent;
    /**
     * Null until the first attach creates it, so every use is null-checked.
     */
    public com.facebook.ads.e_2 secondUpdate;
    public final com.android.customization.model.color.DispatchRunnable clockUpdater;
    public final Handler handler;
    public final ImageView swatch1;
    public final ImageView swatch2;
    public final ImageView swatch3;
    public final ImageView swatch4;

    public ClockThemeWidget(Context context) {
        super(context, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager mWM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWM.getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // The inflated layout is attached to mWidgetContainer, which is why findViewById below can
        // reach the four images.
        LayoutInflater.from(mLauncher).inflate(R.layout.clock_widget, this.mWidgetContainer, true);
        mWidgetContainer.bgColorLight = Color.parseColor("#1c1c1d");
        mWidgetContainer.bgColorDark = mWidgetContainer.bgColorLight;
        this.swatch1 = (ImageView) findViewById(R.id.img_1);
        this.swatch2 = (ImageView) findViewById(R.id.img_2);
        this.swatch3 = (ImageView) findViewById(R.id.img_3);
        this.swatch4 = (ImageView) findViewById(R.id.img_4);
        // The hands are set right after the image lookups and before the clock updater is created.
        hourHand = swatch2;
        minuteHand = swatch3;
        secondHand = swatch4;
        this.clockUpdater = new com.android.customization.model.color.DispatchRunnable(this, 23);
        this.handler = new Handler();
        this.launchIntent = ClockView.getClockIntent(context);
        setOnClickListener(this);
        // Only the fourth image gets its own listener, and a tap on it is handled by onClick the
        // same as a tap on the widget.
        swatch4.setOnClickListener(this);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.clock_helvetica_widget_4x4_app_name);
    }

    @Override
    public final void onAttachedToWindow() {
        Handler handler = this.handler;
        if (handler != null) {
            com.android.customization.model.color.DispatchRunnable updater = this.clockUpdater;
            if (updater != null) {
                // Posting the updater at once draws the hands on attach instead of waiting for the
                // first tick.
                handler.post(updater);
            }
        }
        TimeTickRegistry.register(getContext(), this);
        if (this.secondUpdate == null) {
            this.secondUpdate = new com.facebook.ads.e_2(this, 14);
        }
        // Runs two seconds after attach on this view's own queue, not on handler.
        postDelayed(new androidx.appcompat.widget.e_2(this, 17), 2000L);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View view) {
        Intent intent = this.launchIntent;
        if (intent != null) {
            // Any exception from startActivity, such as no activity matching the intent, is
            // swallowed, so a tap cannot throw out of the click handler.
            try {
                getContext().startActivity(intent);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removes the tick registration, the pending updater from handler and the second runnable
        // from this view's queue, mirroring onAttachedToWindow.
        TimeTickRegistry.unregister(this);
        Handler handler = this.handler;
        if (handler != null) {
            com.android.customization.model.color.DispatchRunnable updater = this.clockUpdater;
            if (updater != null) {
                handler.removeCallbacks(updater);
            }
        }
        com.facebook.ads.e_2 secondRunnable = this.secondUpdate;
        if (!(secondRunnable == null || handler == null)) {
            removeCallbacks(secondRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = this.mWidgetContainer.getLayoutParams();
        int containerHeight = layoutParams.height;
        int containerWidth = layoutParams.width;
        // Fallback size when neither span source below applies: the smaller side of the
        // container's own layout params.
        int min = Math.min(containerHeight, containerWidth);
        // Walk up at most six ancestors looking for the cell layout params
        ViewGroup.LayoutParams cellParams = getLayoutParams();
        int depth = 0;
        View view = this;
        // The walk also stops at a null parent, leaving cellParams as the last params seen.
        while (true) {
            if (depth >= 6) {
                break;
            }
            if (cellParams instanceof CellLayout.LayoutParams) {
                break;
            }
            View parent = (ViewGroup) view.getParent();
            if (parent == null) {
                break;
            }
            cellParams = parent.getLayoutParams();
            view = parent;
            depth++;
        }
        // Example with spans 4x4, container 760x800 and a measured width of 800: (800/4)*2 = 400
        // against (800/4)*2 - (800-760) = 360, so min is 360.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            min = Math.min((layoutParams.height / this.mCellVSpan) * 2, (View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 2 - (View.MeasureSpec.getSize(widthMeasureSpec) - containerWidth));
        } else if (getLayoutParams() instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) cellParams;
            min = Math.min((layoutParams.height / cellLayoutParams.cellVSpan) * 2, (containerWidth / cellLayoutParams.cellHSpan) * 2);
        }
        // Padding is 5% of the side, for example 360 * 0.05 = 18 on every edge.
        int padding = (int) (((float) min) * 0.05f);
        this.mWidgetContainer.setPadding(padding, padding, padding, padding);
        // 1073741824 is MeasureSpec.EXACTLY, so the container is measured as a min by min square.
        this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(min, 1073741824), View.MeasureSpec.makeMeasureSpec(min, 1073741824));
    }

    @Override
    public final void onTimeChange() {
        com.android.customization.model.color.DispatchRunnable updater = this.clockUpdater;
        if (updater != null) {
            Handler handler = this.handler;
            if (handler != null) {
                // Reposting the updater moves the hands on each tick or time change.
                handler.post(updater);
                com.facebook.ads.e_2 secondRunnable = this.secondUpdate;
                if (secondRunnable != null) {
                    removeCallbacks(secondRunnable);
                    // Only restart the second updates while the widget's center is on screen
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    // Example: window position (100, 300) with size 400x400 gives a center of
                    // (300, 500), which must lie within (0, screenWidth] and (0, screenHeight].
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
        com.android.customization.model.color.DispatchRunnable updater = this.clockUpdater;
        Handler handler = this.handler;
        // 0 is View.VISIBLE and 8 is View.GONE; View.INVISIBLE changes nothing, so updates keep
        // running while invisible.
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
            com.facebook.ads.e_2 secondRunnable = this.secondUpdate;
            if (secondRunnable != null) {
                removeCallbacks(secondRunnable);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        com.facebook.ads.e_2 secondRunnable = this.secondUpdate;
        if (secondRunnable != null) {
            removeCallbacks(secondRunnable);
        }
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        // mDark is set to true after the base call, overriding whatever the base chose, and the
        // four drawables below are the same in every mode.
        mDark = true;
        swatch1.setImageResource(R.drawable.bg_clock_1);
        swatch2.setImageResource(R.drawable.bg_clock_2);
        swatch3.setImageResource(R.drawable.bg_clock_3);
        swatch4.setImageResource(R.drawable.bg_clock_4);
    }

    /** The dial (swatch1) lies under the hour, minute and second hands, which the clock updater turns. */
    public ImageView hourHand;
    public ImageView minuteHand;
    public ImageView secondHand;
}
