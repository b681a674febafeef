package app.weather.widget;

import android.os.Handler;
import android.os.Looper;

/** Scrolls the sidebar list step by step while `scrolling` is set; stopping removes the step. */
public final class SidebarScrollHandler extends Handler {
    public boolean scrolling;
    public Runnable scrollRunnable;

    public SidebarScrollHandler() {
        super(Looper.getMainLooper());
    }
}
