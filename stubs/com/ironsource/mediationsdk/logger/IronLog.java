// Stand-in for IronSource's IronLog: writes to logcat only.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public final class IronLog {
    public void info(String message) {
        Log.i("IronSource", message);
    }
}
