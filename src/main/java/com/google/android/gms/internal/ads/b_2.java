package com.google.android.gms.internal.ads;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;

import java.util.ArrayList;
import java.util.Random;

/** Small shared helpers of the launcher code, as the code names them. */
public final class b_2 {
    private b_2() {
    }

    /** A random float in [-offset, scale - offset). */
    public static float g(Random random, float scale, float offset) {
        return random.nextFloat() * scale - offset;
    }

    /** Adds the finished entry to the list and returns a new built-in widget entry for the next id. */
    public static LauncherAppWidgetInfo l(ArrayList<ItemInfo> list, LauncherAppWidgetInfo done, int appWidgetId, int itemType) {
        list.add(done);
        return new LauncherAppWidgetInfo(appWidgetId, itemType);
    }
}
