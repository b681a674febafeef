package wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/** One receiver for the clock broadcasts, shared by all clock widgets. */
public final class TimeTickRegistry extends BroadcastReceiver {
    private static TimeTickRegistry instance;
    private static final ArrayList<DateChangeListener> listeners = new ArrayList<>();

    public static void register(Context context, DateChangeListener listener) {
        if (instance == null) {
            instance = new TimeTickRegistry();
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            context.getApplicationContext().registerReceiver(instance, filter);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(DateChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        for (DateChangeListener listener : new ArrayList<>(listeners)) {
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                listener.onTimeTick();
            } else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
                listener.onTimeChange();
            } else {
                listener.onDateChange();
            }
        }
    }
}
