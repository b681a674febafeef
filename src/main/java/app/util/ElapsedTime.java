/*
 * Converts elapsed realtime nanoseconds to milliseconds; a start 1,500,000 ns ago yields 1.5.
 */
package app.util;

import android.os.SystemClock;

public abstract class ElapsedTime {
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);
    public static final int UNSET = 0;

    public static double elapsedMillisSince(long startNs) {
        return (double)(SystemClock.elapsedRealtimeNanos() - startNs) * NANOS_TO_MILLIS;
    }
}
