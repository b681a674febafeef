// Stand-in for Taboola's TBLLogger.
package com.taboola.android.utils;

public final class TBLLogger {
    public static void setLogLevel(int level) {
    }
}
