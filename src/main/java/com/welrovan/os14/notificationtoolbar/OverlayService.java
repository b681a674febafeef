package com.welrovan.os14.notificationtoolbar;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.notifications.DelayedStartTask;
import app.notifications.OverlayTouchListener;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

/**
 * Keeps the pull-down strip over the home screen and the two overlays it opens: the left part of
 * the strip pulls down the notification center, the middle opens search, the right the control
 * center. Needs the draw-over-apps permission.
 */
public class OverlayService extends Service {
    public static OverlayService instance;
    public WindowManager windowManager;
    public FrameLayout overlayView;
    public View triggerView;
    public ControlCenterPanel controlCenterPanel;
    public ControlCenterPanel controlCenter;
    public NotificationCenterView notificationCenterView;
    public NotificationCenterView notificationCenter;
    public float downX;
    public float downY;
    public float maxRawY;
    public boolean searchPending;
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (notificationCenterView != null && ShowBadgeListenerService.myService != null) {
                new DelayedStartTask(notificationCenterView, 1).start();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (!canDrawOverlays()) {
            return;
        }
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        overlayView = new FrameLayout(this);
        triggerView = new View(this);
        overlayView.addView(triggerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        triggerView.setOnTouchListener(new OverlayTouchListener(this, 0));
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams stripParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        stripParams.gravity = Gravity.TOP;
        overlayView.setLayoutParams(stripParams);

        notificationCenterView = new NotificationCenterView(this);
        notificationCenter = notificationCenterView;
        notificationCenterView.setVisibility(View.INVISIBLE);
        controlCenterPanel = new ControlCenterPanel(this);
        controlCenter = controlCenterPanel;
        controlCenterPanel.setLayoutParams(controlCenterPanel.createLayoutParams());
        try {
            windowManager.addView(notificationCenterView, notificationCenterView.getLayoutParams());
            windowManager.addView(controlCenterPanel, controlCenterPanel.getLayoutParams());
            windowManager.addView(overlayView, stripParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerReceiver(notificationReceiver, new IntentFilter(getPackageName() + ShowBadgeListenerService.ACTION_SUFFIX), RECEIVER_NOT_EXPORTED);
    }

    /** Screens opened from the overlays start from this service, so each needs a task of its own. */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this);
    }

    /** Pulls the notification center down; false when it could not be shown. */
    public boolean openNotificationCenter() {
        if (notificationCenterView == null) {
            return false;
        }
        notificationCenterView.setVisibility(View.VISIBLE);
        notificationCenterView.setExpanded(true);
        return true;
    }

    /** Slides the control center down; false when it could not be shown. */
    public boolean openControlCenter() {
        if (controlCenterPanel == null) {
            return false;
        }
        controlCenterPanel.setTranslationY(-controlCenterPanel.getHeight());
        controlCenterPanel.showPanel();
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(notificationReceiver);
        } catch (Exception ignored) {
        }
        for (View view : new View[]{overlayView, controlCenterPanel, notificationCenterView}) {
            if (view != null) {
                try {
                    windowManager.removeView(view);
                } catch (Exception ignored) {
                }
            }
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
