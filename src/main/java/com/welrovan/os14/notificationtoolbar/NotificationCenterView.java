/*
 * A full-screen overlay panel lists notifications in a RecyclerView, slides down to open and up to
 * close by animating translationY, and follows finger drags. Every constructor runs initViews. It
 * starts a worker HandlerThread, inflates the layout, connects the adapter to the two item lists,
 * and adds swipe-to-dismiss, spacing and the drag handle. It also builds overlay window
 * parameters. Attaching restarts the worker thread if cleanup quit it and registers a pre-draw
 * listener. Detaching removes that listener and calls cleanup, which takes the view out of the
 * window manager and quits the thread. getNotificationType sorts a notification into one of four
 * numeric kinds.
 */
package com.welrovan.os14.notificationtoolbar;

import com.welrovan.os14.launcher.R;
import app.clicks.DispatchCallbacks;

import app.actions.DispatchClickListener;

import app.blur.BlurWallpaperLoader;

import android.app.Notification;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

import app.notifications.AnimationEndAdapter;
import app.notifications.NotificationTouchListener;
import app.notifications.SpacingItemDecoration;
import app.notifications.NotificationSwipeCallback;
import app.notifications.DelayedStartTask;
import app.notifications.NotificationAdapter;
import notificationui.CenterHelper;
import app.notifications.PreDrawBlurListener;
import app.notifications.ScrollHeightListener;
import app.notifications.AnimatorEndListener;

import java.util.ArrayList;

public class NotificationCenterView extends RelativeLayout {
    /**
     * Both lists are handed to the NotificationAdapter in initViews. Because the fields are final,
     * they stay the same instances for the whole life of the view.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public HandlerThread workerThread;
    public Handler workerHandler;
    public NotificationAdapter adapter = null;
    public RecyclerView recyclerView;
    public View permissionView;
    public View handleView;
    /**
     * Raw screen Y of the last ACTION_DOWN; handleTouch measures each move from this point.
     */
    public float touchStartY;
    public BitmapDrawable background;
    public BlurWallpaperLoader notificationManager;
    public WindowManager windowManager;
    /**
     * One shared instance, so the removal in onDetachedFromWindow matches the registration in
     * onAttachedToWindow.
     */
    public final PreDrawBlurListener preDrawListener = new PreDrawBlurListener(this);
    public static final int FLAG_NONE = 0;

    public NotificationCenterView(Context context) {
        super(context);
        new CenterHelper(0);
        initViews();
    }

    public NotificationCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new CenterHelper(0);
        initViews();
    }

    public NotificationCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new CenterHelper(0);
        initViews();
    }

    /**
     * Returns 1 when both the title and the text are empty, after falling back to the big title
     * and big text. It returns 2 when the title contains the download_title string, 3 when a
     * MediaSession token is attached, and 0 otherwise. The checks run in that order. For example,
     * a media notification with no title or text returns 1, not 3.
     */
    public static int getNotificationType(Context context, StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        CharSequence str = extras.getCharSequence("android.title");
        if (TextUtils.isEmpty(str)) {
            str = extras.getCharSequence("android.title.big");
        }
        CharSequence charSequence = (CharSequence) extras.get("android.text");
        // The big-text fallback is tried only on KitKat and later.
        if (TextUtils.isEmpty(charSequence) && Utilities.ATLEAST_KITKAT) {
            charSequence = extras.getCharSequence("android.bigText");
        }
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(charSequence)) {
            return 1;
        }
        if (!TextUtils.isEmpty(str) && str.toString().contains(context.getResources().getString(R.string.download_title))) {
            return 2;
        }
        if (Utilities.ATLEAST_LOLLIPOP) {
            // Any exception while reading the media-session extra is swallowed, and the method
            // falls through to 0.
            try {
                if (notification.extras.get("android.mediaSession") instanceof MediaSession.Token) {
                    return 3;
                }
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Each step swallows its own exceptions, so calling this on a view that is not in a window
     * does nothing harmful. The thread still gets quit.
     */
    public final void cleanup() {
        try {
            if (windowManager == null) {
                // windowManager is set to null after a successful removal, so a repeated cleanup
                // looks it up again. If removeView throws, the field keeps its old value.
                windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            }
            windowManager.removeView(this);
            windowManager = null;
        } catch (Exception e) {
        }
        // Quitting leaves the thread dead. onAttachedToWindow checks for this and starts a new
        // one.
        if (workerThread != null) {
            try {
                workerThread.quit();
            } catch (Exception e) {
            }
        }
    }

    public final void initViews() {
        workerThread = new HandlerThread("NotificationCenter-Thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent, so the layout takes its size from the match-parent params
        // passed to addView.
        View rootView = View.inflate(getContext(), R.layout.notification_center_layout, null);
        addView(rootView, new RelativeLayout.LayoutParams(-1, -1));
        recyclerView = findViewById(R.id.notification_list);
        permissionView = findViewById(R.id.notification_permission);
        ImageView findViewById = findViewById(R.id.notification_permission_setting);
        handleView = findViewById(R.id.notification_handle);
        notificationManager = BlurWallpaperLoader.getInstance(getContext());
        notificationManager.load();
        adapter = new NotificationAdapter(getContext(), items, extraItems, new DispatchCallbacks(this, 10));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Add, remove, move and change animations all run for 320 ms.
        recyclerView.getItemAnimator().setAddDuration(320);
        recyclerView.getItemAnimator().setRemoveDuration(320);
        recyclerView.getItemAnimator().setMoveDuration(320);
        recyclerView.getItemAnimator().setChangeDuration(320);
        recyclerView.addOnScrollListener(new ScrollHeightListener(this));
        NotificationSwipeCallback callback = new NotificationSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // The swipe callback wraps the same adapter, so dismissing a row acts on the adapter's
        // lists.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.notification_center_item_spacing)));
        handleView.setOnTouchListener(new NotificationTouchListener(this));
        if (Utilities.ATLEAST_KITKAT) {
            try {
                // Started only on KitKat and later. Any Throwable is ignored so the rest of the
                // setup still runs.
                new DelayedStartTask(this, 1).start();
            } catch (Throwable e) {
            }
        }
        permissionView.setOnClickListener(new DispatchClickListener(this, 4));
        WindowManager.LayoutParams params;
        // From Oreo on, the panel uses TYPE_APPLICATION_OVERLAY with FLAG_FULLSCREEN; earlier
        // releases use TYPE_PHONE without that flag. Both versions fill the screen, are
        // translucent and lay out in screen coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    -1,
                    -1,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            params = new WindowManager.LayoutParams(
                    -1,
                    -1,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
            );
        }
        if (Utilities.ATLEAST_P) {
            com.google.android.gms.internal.consent_sdk.a_2.r(params);
        }
        setSystemUiVisibility(1536);
        // The window parameters are stored as this view's own layout params; nothing here adds the
        // view to a window.
        setLayoutParams(params);
    }

    @Override
    public final void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
    }

    /**
     * Action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel. Down records the start point
     * and move follows the finger. Up always closes the panel, however short the drag was. Cancel
     * is consumed with no change.
     */
    public final boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                touchStartY = event.getRawY();
                return true;
            case 1:
                setExpanded(false);
                return true;
            case 3:
                return true;
            case 2:
                float y = event.getRawY() - touchStartY;
                // Clamped to at most 0, so the panel can be dragged up but never below its open
                // position. For example, a down at 800 followed by a move to 650 gives -150, and a
                // move to 900 gives +100, which is clamped to 0.
                setTranslationY(y > 0 ? 0 : y);
                return true;
            default:
                return false;
        }
    }

    /**
     * Closing animates upward by the panel's full height, unless the panel is already INVISIBLE.
     * Opening happens only when the notification-center setting is on and the screen is in
     * portrait; otherwise a request to open does nothing.
     */
    public final void setExpanded(boolean expanded) {
        if (!expanded) {
            if (getVisibility() != View.INVISIBLE) {
                animate()
                        .translationY(-(float) getHeight())
                        .setListener(new AnimatorEndListener(this, 0))
                        .start();
            }
        } else if (SettingData.isEnableNotificationCenter(getContext()) &&
                getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The permission prompt is hidden below Lollipop, or when the notification listener
            // service is enabled. Otherwise it is shown.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || UIUtil.isNotificationListenerServiceEnabled(getContext())) {
                permissionView.setVisibility(View.GONE);
            } else {
                permissionView.setVisibility(View.VISIBLE);
            }
            // Opening animates from wherever a drag left the panel back to 0. This method does not
            // change visibility itself.
            animate()
                    .translationY(0)
                    .setListener(new AnimationEndAdapter(this, 0))
                    .start();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Closes only on the key-down half of Back, so one press triggers it once. The event is
        // still passed on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            setExpanded(false);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // cleanup quits the worker thread on detach, so a reattached view starts a fresh one here.
        if (workerThread == null || !workerThread.isAlive()) {
            workerThread = new HandlerThread("NotificationCenter-Thread");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        // Schedules a redraw so a draw pass, and with it the pre-draw callback, comes soon after
        // attaching.
        postInvalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
        cleanup();
    }

    // Debug detail level read when rows and lists are updated; 0 is off.
    public static int debugLevel;
    /** The wallpaper crop behind the panel, kept for the next time the panel shows. */
    public android.graphics.drawable.BitmapDrawable wallpaperDrawable;

    /** Hides the notification center, sliding it up when animate is set. */
    public void close(boolean animate) {
        // The animated path goes through setExpanded(false), which skips a panel that is already
        // INVISIBLE. The instant path sets translation and visibility directly, and no end
        // listener runs.
        if (animate) {
            setExpanded(false);
        } else {
            setTranslationY(-(float) getHeight());
            setVisibility(View.INVISIBLE);
        }
    }

    /** The strip along the bottom edge; its height follows whether the list can scroll further. */
    public final View bottomView = addBottomView();

    /**
     * Runs as a field initializer, after the super constructor but before initViews. The strip
     * therefore becomes child 0, and the full-size root layout added later draws over it. Its
     * height is 40 dp converted to pixels.
     */
    private View addBottomView() {
        View view = new View(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, Utilities.pxFromDp(40.0f, getResources().getDisplayMetrics()));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(view, params);
        return view;
    }

    /** True while the panel is shown and slid fully down. */
    public boolean isExpanded() {
        // A panel part-way through a drag, for example at translation -1, counts as not expanded.
        return getVisibility() == View.VISIBLE && getTranslationY() == 0f;
    }

    /** Ends a drag on the panel: slides it fully open or back up out of sight. */
    public void settle(boolean open) {
        // settle(true) may do nothing when the setting is off or the screen is in landscape.
        // settle(false) does nothing if the panel is already INVISIBLE.
        setExpanded(open);
    }
}
