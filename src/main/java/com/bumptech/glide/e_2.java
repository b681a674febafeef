package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

import java.util.Collection;
import java.util.Map;

/** Small helpers shared by many classes: collection checks, the clock and toasts. */
public final class e_2 {

    private e_2() {
    }

    /** Shows text as a toast of the given duration (0 short, 1 long); the caller shows it. */
    public static Toast A(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    public static void I(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static long t() {
        return System.currentTimeMillis();
    }

    /** Null or empty. */
    public static boolean w(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean x(Map map) {
        return map != null && !map.isEmpty();
    }

    public static boolean y(Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
