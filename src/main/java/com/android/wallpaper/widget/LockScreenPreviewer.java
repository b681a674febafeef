package com.android.wallpaper.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceControlViewHost;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Draws the lock screen's clock and date over a wallpaper preview; their colour follows the wallpaper. */
public class LockScreenPreviewer implements LifecycleObserver {
    public static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    public final Lifecycle mLifecycle;
    public final Context context;
    public final TextClock clockView;
    public final TextClock dateView;
    public SurfaceControlViewHost mPreviewRenderer;
    public BroadcastReceiver ticker;

    public LockScreenPreviewer(Lifecycle lifecycle, Context context, ViewGroup container) {
        this.mLifecycle = lifecycle;
        this.context = context;
        this.previewContainer = container;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        clockView = new TextClock(context);
        clockView.setTextSize(48);
        dateView = new TextClock(context);
        dateView.setFormat12Hour("EEE, MMM d");
        dateView.setFormat24Hour("EEE, MMM d");
        column.addView(clockView);
        column.addView(dateView);
        container.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lifecycle.addObserver(this);
    }

    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public void setColor(WallpaperColorWrap colors) {
        boolean dark = colors != null && (colors.getColorHints() & WallpaperColorWrap.HINT_SUPPORTS_DARK_TEXT) != 0;
        int color = dark ? Color.BLACK : Color.WHITE;
        clockView.setTextColor(color);
        dateView.setTextColor(color);
    }

    public final ViewGroup previewContainer;
}
