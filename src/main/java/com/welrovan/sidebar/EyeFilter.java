package com.welrovan.sidebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** A warm translucent layer over the screen: over every app as an overlay window, or over this app's window only. */
public final class EyeFilter {
    private static final int COLOR = 0x55ff9800;
    private final Activity activity;
    private final boolean overlay;
    private final View view;

    public EyeFilter(Activity activity, boolean overlay) {
        this.activity = activity;
        this.overlay = overlay;
        view = new View(overlay ? activity.getApplicationContext() : activity);
        view.setBackgroundColor(COLOR);
    }

    public void show() {
        if (view.getParent() != null) return;
        if (overlay) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            windowManager().addView(view, lp);
        } else {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hide() {
        if (view.getParent() == null) return;
        if (overlay) {
            windowManager().removeView(view);
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isShown() {
        return view.getParent() != null;
    }

    private WindowManager windowManager() {
        return (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
