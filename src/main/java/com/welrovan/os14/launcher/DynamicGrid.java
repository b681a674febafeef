package com.welrovan.os14.launcher;

import android.content.Context;

/**
 * Holds the device profile made for the current display size.
 */
public class DynamicGrid {
    private final DeviceProfile mProfile;

    public DynamicGrid(Context context, int width, int height, int availableWidth, int availableHeight) {
        mProfile = new DeviceProfile(context, width, height, availableWidth, availableHeight);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }

    /** Converts dp to whole pixels for the given display. */
    public static int pxFromDp(float size, android.util.DisplayMetrics metrics) {
        return Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }
}
