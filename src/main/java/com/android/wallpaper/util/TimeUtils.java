package com.android.wallpaper.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Time helpers of the wallpaper previews. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Told each minute that the clock has moved on. */
    public interface TimeListener {
        void onCurrentTimeChanged();
    }

    /** Receiver of TIME_TICK that tells its listener. */
    public static class TimeTicker extends BroadcastReceiver {
        private final TimeListener listener;

        public TimeTicker(TimeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            listener.onCurrentTimeChanged();
        }
    }
}
