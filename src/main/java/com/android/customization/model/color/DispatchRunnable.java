/*
 * Bundles many small UI and background jobs into one Runnable: the constructor stores a target
 * object and an integer task type, and run() switches on that type, casts the target to the class
 * that branch expects, and does one short action on it. Several branches are animation or polling
 * ticks that post themselves again about every 16 ms or every second while their owner reports it
 * is still running. Others copy a stored setting into a preview row through a content resolver,
 * re-add overlay windows, or redraw clock widgets. The type and the target class must match: a
 * wrong target throws ClassCastException at the cast, and any type outside 0 to 24 falls into the
 * default branch, which dismisses a DialogHolder.
 */
package com.android.customization.model.color;

import android.animation.TimeInterpolator;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import android.preference.PreferenceManager;

import com.android.wallpaper.module.ProviderRegistry;
import com.example.search.SearchActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.animation.AVLoadingIndicatorView;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.welrovan.os14.switchwidget.util.DraggableGridView;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.preview.PreviewHelper;
import com.material.widget.Switch;
import com.tcg.libgdxwallpaper.MainActivity;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherLocation;
import com.weather.widget.WidgetWeatherActivity;

import widget.clock.ClockThemeWidget;
import clockwidget.ClockWidgetOne;
import clockwidget.ClockWidgetTwo;
import app.decorator.IconDecorWriter;
import app.theme.list.DialogHolder;
import diskcache.ChunkWriter;
import app.grid.GridRefreshTask;
import indicator.IndicatorConfig;
import palette.ColorScheme;
import refresh.WeatherRefreshRunnable;
import refresh.WeatherRefreshTask;
import ripple.RippleEffectDrawable;
import shared.ColorUriProvider;
import shared.TimedQueue;
import okio.Okio;
import app.teaching.TeachingDelayRunnable;
import app.launcher.GridUriProvider;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes. It is fixed at construction, so one instance always does the
     * same job, and a ticking branch can post the same instance again and again.
     */
    public final int taskType;
    /**
     * Held as Object and cast inside each branch, so the compiler does not check that it matches
     * taskType.
     */
    public final Object target;

    /**
     * The target comes first and the task type second, so callers must not swap the two.
     */
    public DispatchRunnable(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    /**
     * Flushes a ChunkWriter and compacts it when shouldCompact() says so. All of this runs under
     * the writer's own monitor, so it cannot interleave with other code that synchronizes on the
     * same writer. A closed or finished writer is left untouched. A flush failure only sets
     * failed, and compaction is still tried afterwards. A compaction failure sets errored and
     * replaces errorState with a buffered sink over Okio.blackhole(), which throws away every byte
     * written to it.
     */
    private final void syncBuffers() {
        boolean unavailable;
        synchronized (this.target) {
            ChunkWriter chunkWriter = (ChunkWriter) this.target;
            // True when the writer is not open or is already finished. The bitwise | evaluates
            // both fields but gives the same boolean as ||.
            unavailable = !chunkWriter.open | chunkWriter.finished;
            if (unavailable) {
                return;
            }
            try {
                chunkWriter.flush();
            } catch (IOException e) {
                // The failure is only recorded, so the compaction step below still runs after a
                // failed flush.
                chunkWriter.failed = true;
            }
            try {
                if (chunkWriter.shouldCompact()) {
                    chunkWriter.compact();
                    // pending goes back to 0 only after compact() returns normally. If compact
                    // throws, the count it had stays in place.
                    chunkWriter.pending = 0;
                }
            } catch (IOException e) {
                chunkWriter.errored = true;
                // reading the logger makes sure the stream helpers are initialized
                Logger logger = Logger.getLogger(Okio.class.getName());
                chunkWriter.errorState = Okio.buffer(Okio.blackhole());
            }
        }
    }

    /**
     * Runs one frame of a RippleEffectDrawable animation, with progress taken from the time since
     * startTime. It schedules advanceRunnable again 16 ms later while isRunning() is true. State 1
     * animates only the ripple radius. States -1 and 0 also fade a background alpha and a ripple
     * alpha, each over its own duration. Any other state does nothing here and schedules nothing,
     * so the frame loop stops.
     */
    private final void advanceRipple() {
        RippleEffectDrawable drawable = (RippleEffectDrawable) this.target;
        int state = drawable.state;
        // The runnable scheduled again is the one the drawable holds, which need not be this
        // instance.
        DispatchRunnable runnable = drawable.advanceRunnable;
        if (state != -1 && state != 0) {
            if (state == 1) {
                // The fraction of rippleDuration elapsed, capped at 1. For example, 150 ms into a
                // 300 ms ripple gives 0.5, so the radius is inInterpolator(0.5) × maxRadius.
                float progress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / drawable.rippleDuration);
                int touchState = drawable.touchState;
                PointF center = drawable.center;
                // Any touchState except 4 grows the ripple with the in interpolator. touchState 4
                // redraws it with the out interpolator and then returns the drawable to state 0.
                if (touchState != 4) {
                    drawable.setRipple(center.x, center.y, drawable.inInterpolator.getInterpolation(progress) * drawable.maxRadius);
                    // Comparing with exactly 1.0f is reliable because Math.min caps progress at
                    // 1.0f.
                    if (progress == 1.0f) {
                        // The clock restarts so that the next state measures its time from the end
                        // of this phase.
                        drawable.startTime = SystemClock.uptimeMillis();
                        // touchState 1 moves to state 2 with the ripple kept at full size. Any
                        // other touchState collapses the radius to 0 and moves to state 4.
                        if (drawable.touchState == 1) {
                            drawable.setState(2);
                        } else {
                            drawable.setRipple(center.x, center.y, 0.0f);
                            drawable.setState(4);
                        }
                    }
                } else {
                    drawable.setRipple(center.x, center.y, drawable.outInterpolator.getInterpolation(progress) * drawable.maxRadius);
                    if (progress == 1.0f) {
                        drawable.setState(0);
                    }
                }
                // Scheduling happens before invalidateSelf, so the next frame is queued even
                // though this frame's redraw is still pending. Once isRunning() turns false, no
                // further frame is queued.
                if (drawable.isRunning()) {
                    drawable.scheduleSelf(runnable, SystemClock.uptimeMillis() + 16L);
                }
                drawable.invalidateSelf();
            }
        } else {
            // States -1 and 0 fade in, or fade out when touchState is 4, using two separate
            // durations. The state changes only after both fractions reach 1. For example, with
            // backgroundDuration 200 and rippleDuration 400, the background is done at 200 ms but
            // the state holds until 400 ms.
            int touchState = drawable.touchState;
            PointF center = drawable.center;
            int rippleDuration = drawable.rippleDuration;
            int backgroundColor = drawable.backgroundColor;
            int backgroundDuration = drawable.backgroundDuration;
            if (touchState != 4) {
                float backgroundProgress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / backgroundDuration);
                TimeInterpolator inInterpolator = drawable.inInterpolator;
                // The interpolated fraction is scaled by the background color's own alpha. A color
                // alpha of 128 at full progress gives 128/255, about 0.50.
                drawable.backgroundAlpha = inInterpolator.getInterpolation(backgroundProgress) * Color.alpha(backgroundColor) / 255.0f;
                float rippleProgress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / rippleDuration);
                drawable.rippleAlpha = inInterpolator.getInterpolation(rippleProgress);
                drawable.setRipple(center.x, center.y, inInterpolator.getInterpolation(rippleProgress) * drawable.maxRadius);
                if (backgroundProgress == 1.0f && rippleProgress == 1.0f) {
                    drawable.startTime = SystemClock.uptimeMillis();
                    drawable.setState(drawable.touchState == 1 ? 2 : 4);
                }
            } else {
                float backgroundProgress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / backgroundDuration);
                TimeInterpolator outInterpolator = drawable.outInterpolator;
                // Mirrors the fade-in: the alpha starts at the color's alpha over 255 and falls to
                // 0 as out-interpolated progress reaches 1.
                drawable.backgroundAlpha = (1.0f - outInterpolator.getInterpolation(backgroundProgress)) * Color.alpha(backgroundColor) / 255.0f;
                float rippleProgress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / rippleDuration);
                drawable.rippleAlpha = 1.0f - outInterpolator.getInterpolation(rippleProgress);
                // While fading out, the ripple keeps growing from 1.0 to 1.5 times maxRadius. At
                // an out-interpolated value of 0.5 the radius is 1.25 × maxRadius.
                drawable.setRipple(center.x, center.y, (outInterpolator.getInterpolation(rippleProgress) * 0.5f + 1.0f) * drawable.maxRadius);
                if (backgroundProgress == 1.0f && rippleProgress == 1.0f) {
                    // Returns to state 0 without resetting startTime. The next animation has to
                    // set startTime itself.
                    drawable.setState(0);
                }
            }
            if (drawable.isRunning()) {
                drawable.scheduleSelf(runnable, SystemClock.uptimeMillis() + 16L);
            }
            drawable.invalidateSelf();
        }
    }

    /**
     * Runs the job picked by taskType on the target. Each case returns directly, so no case falls
     * through into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Copies the first column of the first row of "color_cfg" into "color_cfg_preview"
                // under the column "string_value". This happens only when the registry has a
                // ColorUriProvider for the context and the stored value is not empty.
                FlowerBehavior flowerBehavior = (FlowerBehavior) this.target;
                ColorUriProvider colorUriProvider = (ColorUriProvider) ProviderRegistry.get(flowerBehavior.context).uriProvider;
                if (colorUriProvider != null) {
                    Cursor query = flowerBehavior.contentResolver.query(colorUriProvider.uriFor("color_cfg"), null, null, null, null);
                    if (query != null) {
                        // Checking getCount() first skips empty cursors. Without it, moveToFirst
                        // would simply return false and nothing would be copied.
                        if (query.getCount() > 0 && query.moveToFirst()) {
                            String string = query.getString(0);
                            if (!TextUtils.isEmpty(string)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("string_value", string);
                                flowerBehavior.contentResolver.update(colorUriProvider.uriFor("color_cfg_preview"), contentValues, null, null);
                            }
                        }
                        // The cursor is closed whether or not a value was copied. A null cursor
                        // needs no close.
                        query.close();
                    }
                }
                return;
            case 1:
                // Launches the wallpaper activity from the preview host and only then marks
                // wallpaperStarted. If the launch call throws, the flag stays unset.
                PreviewHelper previewHelper = (PreviewHelper) this.target;
                PreviewActivity previewActivity = (PreviewActivity) previewHelper.host;
                MainActivity.launchFromPreview(previewActivity);
                ((PreviewActivity) previewHelper.host).wallpaperStarted = true;
                return;
            case 2:
                int switchFlags = Switch.defaultFlags;
                Switch switchView = (Switch) this.target;
                switchView.getClass();
                // Elapsed time since animStartTime becomes a fraction of animDuration, capped at
                // 1, and is then passed through the switch's interpolator.
                float elapsed = SystemClock.uptimeMillis() - switchView.animStartTime;
                float min = Math.min(1.0f, elapsed / switchView.animDuration);
                float interpolation = switchView.interpolator.getInterpolation(min);
                boolean toChecked = switchView.checkedTarget;
                float startPosition = switchView.startPosition;
                // When moving to unchecked, the thumb slides from startPosition toward 0. For
                // example, a start of 0.8 at interpolation 0.5 gives 0.4.
                switchView.thumbPosition = toChecked ? android.support.v4.media.a_2.x(1.0f, interpolation, startPosition, interpolation) : startPosition * (1.0f - interpolation);
                // Once the fraction reaches 1, the animation is stopped, which should clear
                // running so that no further frame is posted.
                if (min == 1.0f) {
                    switchView.stopAnimation();
                }
                // While still running, animRunnable is posted again every 16 ms. A view with no
                // handler stops the animation instead of staying marked as running.
                if (switchView.running) {
                    if (switchView.getHandler() != null) {
                        switchView.getHandler().postAtTime(switchView.animRunnable, SystemClock.uptimeMillis() + 16);
                    } else {
                        switchView.stopAnimation();
                    }
                }
                switchView.invalidate();
                return;
            case 3:
                // Reads the cached weather for cacheName and parses it. When the activity's
                // location has a name, that name and key replace the ones in the data. The result
                // is then sent to the activity's handler as message 105. Any exception is printed
                // and no message is sent.
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                try {
                    WeatherData weatherData = com.bumptech.glide.e_2.C(WidgetWeatherActivity.readWeatherCache(widgetWeatherActivity.cacheName));
                    if (weatherData != null && !TextUtils.isEmpty(widgetWeatherActivity.location.locationName)) {
                        WeatherLocation location = widgetWeatherActivity.location;
                        weatherData.locationName = location.locationName;
                        weatherData.locationKey = location.locationKey;
                    }
                    // The message is sent even when parsing gave null, so the handler for 105 must
                    // accept a null obj.
                    Message message = Message.obtain();
                    message.what = 105;
                    message.obj = weatherData;
                    widgetWeatherActivity.handler.sendMessage(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                // Takes the overlay view, the control center panel and the notification center
                // view off the window manager and adds each back with its current layout params.
                // The window manager is fetched lazily on first use. Each remove and add has its
                // own try, so a failed remove, for example on a view that is not attached, does
                // not stop the add.
                OverlayService overlayService = (OverlayService) this.target;
                if (overlayService.windowManager == null) {
                    overlayService.windowManager = (WindowManager) overlayService.getSystemService("window");
                }
                View view = overlayService.overlayView;
                if (view != null) {
                    try {
                        overlayService.windowManager.removeView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        WindowManager windowManager = overlayService.windowManager;
                        windowManager.addView(overlayService.overlayView, overlayService.overlayView.getLayoutParams());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The two panels are added back as INVISIBLE (visibility 4), and then a follow-up
                // runnable is posted on each panel's queue. That runnable runs only after the view
                // has been added back.
                ControlCenterPanel controlCenterPanel = overlayService.controlCenterPanel;
                if (controlCenterPanel != null) {
                    controlCenterPanel.getClass();
                    try {
                        controlCenterPanel.windowManager.removeView(controlCenterPanel);
                    } catch (Exception ignored) {
                    }
                    controlCenterPanel.setVisibility(4);
                    try {
                        controlCenterPanel.windowManager.addView(controlCenterPanel, controlCenterPanel.getLayoutParams());
                    } catch (Exception ignored) {
                    }
                    controlCenterPanel.post(new com.facebook.ads.e_2(controlCenterPanel, 3));
                }
                NotificationCenterView notificationCenterView = overlayService.notificationCenterView;
                if (notificationCenterView != null) {
                    notificationCenterView.getClass();
                    try {
                        notificationCenterView.windowManager.removeView(notificationCenterView);
                    } catch (Exception ignored) {
                    }
                    notificationCenterView.setVisibility(4);
                    try {
                        notificationCenterView.windowManager.addView(notificationCenterView, notificationCenterView.getLayoutParams());
                    } catch (Exception ignored) {
                    }
                    notificationCenterView.post(new com.bumptech.glide.manager.v_2(notificationCenterView, 3));
                    return;
                }
                return;
            case 5:
                // Drains a TimedQueue. nextDelay is asked with the current nanoTime: -1 ends the
                // loop, a positive delay waits, and 0 asks again at once.
                while (true) {
                    long nextDelay = ((TimedQueue) this.target).nextDelay(System.nanoTime());
                    if (nextDelay == -1) {
                        return;
                    }
                    if (nextDelay > 0) {
                        // The nanosecond delay is split for Object.wait. For example, 2,500,000 ns
                        // becomes 2 ms plus 500,000 ns.
                        long millis = nextDelay / 1000000;
                        long nanos = nextDelay - (1000000 * millis);
                        TimedQueue timedQueue = (TimedQueue) this.target;
                        // wait releases the queue's monitor, so a notify from another thread
                        // holding it ends the wait early. Interrupts are swallowed and the loop
                        // simply asks again.
                        synchronized (timedQueue) {
                            try {
                                ((TimedQueue) this.target).wait(millis, (int) nanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            case 6:
                ControlCenterPanel controlCenterPanel2 = (ControlCenterPanel) this.target;
                // Returns the pressed tile to full size over 100 ms. The view is taken from the
                // panel at run time, so it is whichever view is pressed now.
                controlCenterPanel2.binding.pressedView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                return;
            case 7:
                syncBuffers();
                return;
            case 8:
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND. It applies to the calling
                // thread and stays in effect after the wrapped runnable returns.
                Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 9:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                View bottomPanel = imageSelectorActivity.bottomPanel;
                // Moves the panel down by its own height and then sets it GONE (visibility 8). A
                // panel not yet laid out has height 0 and gets no offset.
                bottomPanel.setTranslationY(bottomPanel.getHeight());
                imageSelectorActivity.bottomPanel.setVisibility(8);
                return;
            case 10:
                ((RippleView) this.target).invalidate();
                return;
            case 11:
                ((ThemeApplyActivity) this.target).ready = true;
                return;
            case 12:
                // Posts the refresh runnable to the task's handler when both exist and the task is
                // running. It then posts itself again one second later while running stays true,
                // so clearing running ends the cycle.
                WeatherRefreshTask weatherRefreshTask = (WeatherRefreshTask) this.target;
                WeatherRefreshRunnable weatherRefreshRunnable = weatherRefreshTask.runnable;
                if (weatherRefreshRunnable != null) {
                    Handler refreshHandler = weatherRefreshTask.handler;
                    if (refreshHandler != null && weatherRefreshTask.running) {
                        refreshHandler.post(weatherRefreshRunnable);
                    }
                }
                try {
                    if (weatherRefreshTask.running) {
                        weatherRefreshTask.postDelayed(this, 1000L);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 13:
                // Copies the first column of the first row of "icon_decorator_name" into
                // "icon_decorator_name_preview" under the column "name". Both URIs come from the
                // store's controller. The registry's provider is only checked for being non-null.
                IconDecorWriter iconDecoratorTask = (IconDecorWriter) this.target;
                if ((ColorUriProvider) ProviderRegistry.get(iconDecoratorTask.context).uriProvider != null) {
                    Cursor query2 = iconDecoratorTask.resolver.query(((GridUriProvider) iconDecoratorTask.store.controller).uriFor("icon_decorator_name"), null, null, null, null);
                    if (query2 != null) {
                        if (query2.getCount() > 0 && query2.moveToFirst()) {
                            String string2 = query2.getString(0);
                            if (!TextUtils.isEmpty(string2)) {
                                ContentValues contentValues2 = new ContentValues();
                                contentValues2.put("name", string2);
                                iconDecoratorTask.resolver.update(((GridUriProvider) iconDecoratorTask.store.controller).uriFor("icon_decorator_name_preview"), contentValues2, null, null);
                            }
                        }
                        // The cursor is closed whether or not a value was copied.
                        query2.close();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                IndicatorConfig indicatorConfig = AVLoadingIndicatorView.DEFAULT_INDICATOR;
                AVLoadingIndicatorView loadingIndicatorView = (AVLoadingIndicatorView) this.target;
                loadingIndicatorView.getClass();
                loadingIndicatorView.getClass();
                System.currentTimeMillis();
                loadingIndicatorView.getClass();
                // Visibility 0 is View.VISIBLE. This is the only lasting effect of this case.
                loadingIndicatorView.setVisibility(0);
                return;
            case 15:
                try {
                    // Runs the advertising-info lookup with the target as its Context. Any
                    // exception, including a wrong target type, is printed and swallowed because
                    // the cast sits inside the try.
                    com.bumptech.glide.f.c = com.android.wallpaper.module.LauncherPrimeUtil.fetchAdvertisingInfo((Context) this.target).a;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 16:
                // Only while the launcher's static teaching flag is set: shows the guide and
                // action views, hides the close view (GONE), sets the notice text from a string
                // resource and clears pending. Each view is null-checked on its own, so missing
                // views are skipped.
                TeachingView teachingView = ((TeachingDelayRunnable) this.target).view;
                Launcher launcher = teachingView.launcher;
                if (Launcher.isShowTeachingView) {
                    View guideView = teachingView.guideView;
                    if (guideView != null) {
                        guideView.setVisibility(0);
                    }
                    View actionView = teachingView.actionView;
                    if (actionView != null) {
                        actionView.setVisibility(0);
                    }
                    View closeView = teachingView.closeView;
                    if (closeView != null) {
                        closeView.setVisibility(8);
                    }
                    TextView textView = teachingView.noticeText;
                    if (textView != null) {
                        textView.setText(2131952070);
                    }
                    teachingView.pending = false;
                    return;
                }
                return;
            case 17:
                ((Workspace) this.target).exitOverviewMode(-1, true);
                return;
            case 18:
                // Restarts the grid's wobble. Animations are cleared on children 0 through
                // items.size() - 3, and then one RotateAnimation instance is started on every
                // child. With fewer than three items the clearing loop does nothing. The code
                // expects a child view at each item index.
                GridRefreshTask gridRefreshTask = (GridRefreshTask) this.target;
                DraggableGridView draggableGridView = gridRefreshTask.grid;
                int dragState = DraggableGridView.dragState;
                for (int i = 0; i < draggableGridView.items.size() - 2; i++) {
                    draggableGridView.getChildAt(i).clearAnimation();
                }
                DraggableGridView draggableGridView2 = gridRefreshTask.grid;
                draggableGridView2.getClass();
                RotateAnimation wobble = DraggableGridView.createWobbleAnimation();
                for (int i = 0; i < draggableGridView2.items.size(); i++) {
                    draggableGridView2.getChildAt(i).startAnimation(wobble);
                }
                draggableGridView2.onWobbleStarted();
                return;
            case 19:
                // Calendar field 12 is MINUTE, 11 is HOUR_OF_DAY (0 to 23) and 10 is HOUR (0 to
                // 11).
                int minute = Calendar.getInstance().get(12);
                ClockWidgetOne clockWidgetOne = (ClockWidgetOne) this.target;
                int hour;
                if (DateFormat.is24HourFormat(clockWidgetOne.getContext())) {
                    hour = Calendar.getInstance().get(11);
                } else {
                    hour = Calendar.getInstance().get(10);
                    // In 12-hour mode HOUR reports noon and midnight as 0, so it is shown as 12.
                    if (hour == 0) {
                        hour = 12;
                    }
                }
                // Builds two digits by hand. Hour 9 becomes "09", and minute 5 becomes "05".
                clockWidgetOne.hourView.setText("" + (hour / 10) + (hour % 10));
                clockWidgetOne.minuteView.setText("" + (minute / 10) + (minute % 10));
                clockWidgetOne.getClass();
                // Uses English names whatever the device locale, for example "Monday" and "March
                // 05".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                Date date = new Date(System.currentTimeMillis());
                clockWidgetOne.dayView.setText(simpleDateFormat.format(date));
                clockWidgetOne.dateView.setText(new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(date));
                return;
            case 20:
                // Same steps as the ClockWidgetOne case, applied to ClockWidgetTwo. The two cases
                // have to be changed together to keep both widgets consistent.
                int minute2 = Calendar.getInstance().get(12);
                ClockWidgetTwo clockWidgetTwo = (ClockWidgetTwo) this.target;
                int hour2;
                if (DateFormat.is24HourFormat(clockWidgetTwo.getContext())) {
                    hour2 = Calendar.getInstance().get(11);
                } else {
                    hour2 = Calendar.getInstance().get(10);
                    if (hour2 == 0) {
                        hour2 = 12;
                    }
                }
                clockWidgetTwo.hourView.setText("" + (hour2 / 10) + (hour2 % 10));
                clockWidgetTwo.minuteView.setText("" + (minute2 / 10) + (minute2 % 10));
                clockWidgetTwo.getClass();
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                Date date2 = new Date(System.currentTimeMillis());
                clockWidgetTwo.dayView.setText(simpleDateFormat2.format(date2));
                clockWidgetTwo.dateView.setText(new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(date2));
                return;
            case 21:
                SearchActivity searchActivity = (SearchActivity) this.target;
                searchActivity.binding.loadingView.setVisibility(0);
                searchActivity.binding.resultList.setVisibility(8);
                searchActivity.loadingAnimator.start();
                return;
            case 22:
                // An explicit themeKey on the view overrides the saved widget clock theme. The
                // layout is first reset to a common baseline: center hidden, hands raised in the
                // order hour, minute, second (so second ends on top), hand margins 0 and scale 1.
                // Then one of three paths applies: the first or second built-in key, a key outside
                // the built-in list resolved from the external theme package, or one of the other
                // built-in keys.
                ClockView clockView = (ClockView) this.target;
                String widgetClockThemeKey = SettingData.getWidgetClockThemeKey(clockView.getContext());
                if (!TextUtils.isEmpty(clockView.themeKey)) {
                    widgetClockThemeKey = clockView.themeKey;
                }
                clockView.centerView.setVisibility(8);
                clockView.hourHand.bringToFront();
                clockView.minuteHand.bringToFront();
                clockView.secondHand.bringToFront();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) clockView.handsLayout.getLayoutParams();
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.topMargin = 0;
                clockView.handsLayout.setScaleX(1.0f);
                clockView.handsLayout.setScaleY(1.0f);
                if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_first")) {
                    clockView.dialView.setImageResource(2131231095);
                    clockView.centerView.setImageDrawable(null);
                    clockView.hourHand.setImageResource(2131231096);
                    clockView.minuteHand.setImageResource(2131231097);
                    clockView.secondHand.setImageResource(2131231098);
                    clockView.setSecondHandHidden(false);
                } else if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_second")) {
                    clockView.dialView.setImageResource(2131231104);
                    clockView.centerView.setImageDrawable(null);
                    clockView.hourHand.setImageResource(2131231105);
                    clockView.minuteHand.setImageResource(2131231106);
                    clockView.secondHand.setImageResource(2131231107);
                    clockView.setSecondHandHidden(false);
                } else if (!TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_third") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_fourth") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_fifth") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_6") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_7") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_8") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_9") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_10") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_11") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_12") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_13") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_14") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_15") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_16")) {
                    // themes from the separately installed clock theme package
                    try {
                        // Theme arrays are looked up by name in the external package. The key,
                        // dial, hour and minute arrays are all required, and the second-hand array
                        // is optional.
                        Context createPackageContext = clockView.getContext().createPackageContext("com.kk.kkwidget.kkclockwidgettheme", 2);
                        if (createPackageContext != null) {
                            Resources resources = createPackageContext.getResources();
                            int keyArrayId = resources.getIdentifier("widget_clock_style_list_key", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int dialArrayId = resources.getIdentifier("widget_clock_style_list_dial", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int hourArrayId = resources.getIdentifier("widget_clock_style_list_hour", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int minuteArrayId = resources.getIdentifier("widget_clock_style_list_minute", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int secondArrayId = resources.getIdentifier("widget_clock_style_list_second", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            if (dialArrayId != 0 && keyArrayId != 0 && hourArrayId != 0 && minuteArrayId != 0) {
                                String[] stringArray = resources.getStringArray(keyArrayId);
                                TypedArray dialArray = resources.obtainTypedArray(dialArrayId);
                                TypedArray hourArray = resources.obtainTypedArray(hourArrayId);
                                TypedArray minuteArray = resources.obtainTypedArray(minuteArrayId);
                                // A missing second-hand array hides the second hand. The next line
                                // reads secondHandHidden through the ClockView class, so it is a
                                // static value shared by every ClockView.
                                clockView.setSecondHandHidden(secondArrayId == 0);
                                TypedArray secondArray = !ClockView.secondHandHidden ? resources.obtainTypedArray(secondArrayId) : null;
                                // The key, dial, hour and minute arrays must have the same length,
                                // because entry i of each belongs to key i. For example, a key
                                // found at index 2 takes dial, hour and minute entry 2. The
                                // second-hand array's length is not checked.
                                if (stringArray.length == dialArray.length() && stringArray.length == hourArray.length() && stringArray.length == minuteArray.length()) {
                                    for (int index = 0; index < stringArray.length; index++) {
                                        // The first key that matches wins. If no key matches, the
                                        // view keeps the baseline reset above and whatever images
                                        // it already had.
                                        if (TextUtils.equals(widgetClockThemeKey, stringArray[index])) {
                                            clockView.dialView.setImageDrawable(resources.getDrawable(dialArray.getResourceId(index, 0)));
                                            clockView.hourHand.setImageDrawable(resources.getDrawable(hourArray.getResourceId(index, 0)));
                                            clockView.minuteHand.setImageDrawable(resources.getDrawable(minuteArray.getResourceId(index, 0)));
                                            clockView.secondHand.setVisibility(ClockView.secondHandHidden ? 4 : 0);
                                            if (!ClockView.secondHandHidden && secondArray != null) {
                                                clockView.secondHand.setImageDrawable(resources.getDrawable(secondArray.getResourceId(index, 0)));
                                            }
                                            break;
                                        }
                                    }
                                    dialArray.recycle();
                                    hourArray.recycle();
                                    minuteArray.recycle();
                                    if (secondArray != null) {
                                        secondArray.recycle();
                                    }
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // When the theme package is not installed, the first built-in images are
                        // applied and that key is saved. Later loads then take the built-in path
                        // instead of failing again. The center view stays hidden from the reset
                        // above.
                        clockView.dialView.setImageResource(2131231095);
                        clockView.hourHand.setImageResource(2131231096);
                        clockView.minuteHand.setImageResource(2131231097);
                        clockView.secondHand.setImageResource(2131231098);
                        SettingData.setWidgetClockThemeKey(clockView.getContext(), "kk_clock_theme_key_default_first");
                    }
                } else {
                    // Built-in themes 3 to 16 start with the center view shown, a default center
                    // image and the second hand visible. The switch below then overrides images
                    // per key.
                    clockView.centerView.setVisibility(0);
                    clockView.centerView.setImageResource(2131231109);
                    clockView.setSecondHandHidden(false);
                    // Keys 7 and 15 clear the second-hand image while leaving it marked visible.
                    // Key 11 sets no second-hand image, so the hand keeps whatever image it had.
                    // The "third" key clears the image and hides the second hand.
                    switch (widgetClockThemeKey) {
                        case "kk_clock_theme_key_default_6":
                            clockView.dialView.setImageResource(2131231072);
                            clockView.centerView.setImageResource(2131231071);
                            clockView.hourHand.setImageResource(2131231073);
                            clockView.minuteHand.setImageResource(2131231074);
                            clockView.secondHand.setImageResource(2131231075);
                            // Keys 6, 9 and "fifth" raise hands again after the common reset,
                            // which changes which hand draws on top.
                            clockView.hourHand.bringToFront();
                            clockView.secondHand.bringToFront();
                            break;
                        case "kk_clock_theme_key_default_7":
                            clockView.dialView.setImageResource(2131231076);
                            clockView.centerView.setImageResource(2131231077);
                            clockView.hourHand.setImageResource(2131231078);
                            clockView.minuteHand.setImageResource(2131231079);
                            clockView.secondHand.setImageDrawable(null);
                            break;
                        case "kk_clock_theme_key_default_8":
                            clockView.dialView.setImageResource(2131231080);
                            clockView.centerView.setImageResource(2131231081);
                            clockView.hourHand.setImageResource(2131231082);
                            clockView.minuteHand.setImageResource(2131231083);
                            clockView.secondHand.setImageResource(2131231084);
                            break;
                        case "kk_clock_theme_key_default_9":
                            clockView.dialView.setImageResource(2131231086);
                            clockView.centerView.setImageResource(2131231085);
                            clockView.hourHand.setImageResource(2131231087);
                            clockView.minuteHand.setImageResource(2131231088);
                            clockView.secondHand.setImageResource(2131231089);
                            clockView.hourHand.bringToFront();
                            clockView.secondHand.bringToFront();
                            break;
                        case "kk_clock_theme_key_default_10":
                            clockView.dialView.setImageResource(2131231042);
                            clockView.centerView.setImageDrawable(null);
                            clockView.hourHand.setImageResource(2131231043);
                            clockView.minuteHand.setImageResource(2131231044);
                            clockView.secondHand.setImageResource(2131231045);
                            break;
                        case "kk_clock_theme_key_default_11":
                            clockView.dialView.setImageResource(2131231046);
                            clockView.centerView.setImageDrawable(null);
                            clockView.hourHand.setImageResource(2131231047);
                            clockView.minuteHand.setImageResource(2131231048);
                            break;
                        case "kk_clock_theme_key_default_12":
                            clockView.dialView.setImageResource(2131231049);
                            clockView.centerView.setImageDrawable(null);
                            clockView.hourHand.setImageResource(2131231050);
                            clockView.minuteHand.setImageResource(2131231051);
                            clockView.secondHand.setImageResource(2131231052);
                            break;
                        case "kk_clock_theme_key_default_13":
                            // Key 13 offsets the hands by 8% of the dial's measured height and 10%
                            // of its width. A 400×400 dial gives top 32 and left 40. Before
                            // measurement both sizes are 0, and so are the margins.
                            marginLayoutParams.topMargin = (int) (clockView.dialView.getMeasuredHeight() * 0.08f);
                            marginLayoutParams.leftMargin = (int) (clockView.dialView.getMeasuredWidth() * 0.1f);
                            clockView.dialView.setImageResource(2131231053);
                            clockView.centerView.setImageResource(2131231054);
                            clockView.hourHand.setImageResource(2131231055);
                            clockView.minuteHand.setImageResource(2131231056);
                            clockView.secondHand.setImageResource(2131231057);
                            break;
                        case "kk_clock_theme_key_default_14":
                            clockView.dialView.setImageResource(2131231058);
                            clockView.centerView.setImageResource(2131231059);
                            clockView.hourHand.setImageResource(2131231060);
                            clockView.minuteHand.setImageResource(2131231061);
                            clockView.secondHand.setImageResource(2131231062);
                            break;
                        case "kk_clock_theme_key_default_15":
                            clockView.dialView.setImageResource(2131231063);
                            clockView.centerView.setImageDrawable(null);
                            clockView.hourHand.setImageResource(2131231064);
                            clockView.minuteHand.setImageResource(2131231065);
                            clockView.secondHand.setImageDrawable(null);
                            break;
                        case "kk_clock_theme_key_default_16":
                            // Key 16 drops the hands by 13% of the dial's measured height and
                            // shrinks the hands layout to 85%.
                            marginLayoutParams.topMargin = (int) (clockView.dialView.getMeasuredHeight() * 0.13f);
                            clockView.handsLayout.setScaleX(0.85f);
                            clockView.handsLayout.setScaleY(0.85f);
                            clockView.dialView.setImageResource(2131231066);
                            clockView.centerView.setImageResource(2131231067);
                            clockView.hourHand.setImageResource(2131231068);
                            clockView.minuteHand.setImageResource(2131231069);
                            clockView.secondHand.setImageResource(2131231070);
                            break;
                        case "kk_clock_theme_key_default_fifth":
                            clockView.dialView.setImageResource(2131231090);
                            clockView.centerView.setImageResource(2131231091);
                            clockView.hourHand.setImageResource(2131231092);
                            clockView.minuteHand.setImageResource(2131231093);
                            clockView.secondHand.setImageResource(2131231094);
                            clockView.minuteHand.bringToFront();
                            clockView.hourHand.bringToFront();
                            break;
                        case "kk_clock_theme_key_default_third":
                            clockView.dialView.setImageResource(2131231108);
                            clockView.centerView.setImageResource(2131231109);
                            clockView.hourHand.setImageResource(2131231110);
                            clockView.minuteHand.setImageResource(2131231111);
                            clockView.secondHand.setImageDrawable(null);
                            clockView.setSecondHandHidden(true);
                            break;
                        case "kk_clock_theme_key_default_fourth":
                            clockView.dialView.setImageResource(2131231099);
                            clockView.centerView.setImageResource(2131231100);
                            clockView.hourHand.setImageResource(2131231101);
                            clockView.minuteHand.setImageResource(2131231102);
                            clockView.secondHand.setImageResource(2131231103);
                            break;
                        default:
                            break;
                    }
                }
                // Only when the launcher flag in Utilities is set, the clock is tinted from the
                // wallpaper color scheme. This requires an explicit themeKey on the view and the
                // "clock_color_adapter_wallpaper" preference set to true. Otherwise all four color
                // filters are cleared.
                if (Utilities.IS_XDROID_LAUNCHER) {
                    clockView.centerView.clearColorFilter();
                    if (!TextUtils.isEmpty(clockView.themeKey)) {
                        Context context = clockView.getContext();
                        WeakReference activityRef = ClockSettingActivity.activityRef;
                        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("clock_color_adapter_wallpaper", false)) {
                            IconCache iconCache = LauncherAppState.INSTANCE.getNoCreate().getIconCache();
                            if (iconCache != null) {
                                try {
                                    // Without a color scheme the method returns with only the
                                    // center filter cleared. The other parts keep their earlier
                                    // filters.
                                    if (iconCache.getColorScheme() == null) {
                                        return;
                                    }
                                    ColorScheme colorScheme = iconCache.getColorScheme();
                                    // The dial takes palette entry 2, and the hands take color
                                    // entries 9 and 7. Themes 6 and 9 use entry 9 for the center
                                    // instead of entry 7. An exception such as a short list is
                                    // ignored and leaves the filters partly applied.
                                    clockView.dialView.setColorFilter(((Integer) colorScheme.palette.get(2)).intValue());
                                    ArrayList colors = colorScheme.colors;
                                    if (!TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_6") && !TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_9")) {
                                        clockView.centerView.setColorFilter(((Integer) colors.get(7)).intValue());
                                    } else {
                                        clockView.centerView.setColorFilter(((Integer) colors.get(9)).intValue());
                                    }
                                    clockView.hourHand.setColorFilter(((Integer) colors.get(9)).intValue());
                                    clockView.minuteHand.setColorFilter(((Integer) colors.get(7)).intValue());
                                    return;
                                } catch (Exception ignored) {
                                }
                            }
                            // With the preference on but no icon cache, the method returns without
                            // clearing the dial, hour and minute filters.
                            return;
                        }
                    }
                    clockView.dialView.clearColorFilter();
                    clockView.centerView.clearColorFilter();
                    clockView.hourHand.clearColorFilter();
                    clockView.minuteHand.clearColorFilter();
                    return;
                }
                return;
            case 23:
                // HOUR gives 0 to 11. Each hour adds 30°, each minute adds 0.5° to the hour hand
                // and 6° to the minute hand, and each second adds 1/120°, 0.1° and 6° to the hour,
                // minute and second hands. At 3:30:00 the hour hand is at 105°, the minute hand at
                // 180° and the second hand at 0°.
                int dialHour = Calendar.getInstance().get(10);
                int dialMinute = Calendar.getInstance().get(12);
                int dialSecond = Calendar.getInstance().get(13);
                ClockThemeWidget clockThemeWidget = (ClockThemeWidget) this.target;
                clockThemeWidget.getClass();
                clockThemeWidget.hourHand.setRotation(((dialMinute / 2.0f) + (dialHour * 30.0f)) + (dialSecond / 120.0f));
                clockThemeWidget.minuteHand.setRotation((dialMinute * 6.0f) + (dialSecond / 10.0f));
                clockThemeWidget.secondHand.setRotation(dialSecond * 6);
                return;
            case 24:
                // Runs one ripple frame. advanceRipple schedules the following frame itself while
                // the drawable is running.
                advanceRipple();
                return;
            default:
                ((DialogHolder) this.target).dismiss();
                return;
        }
    }
}
