package com.bumptech.glide;

import org.dmfs.rfc5545.Instance;
import org.dmfs.rfc5545.recur.StaticUtils;

import java.util.List;

/** Helpers of the recurrence filters: rule part values as arrays and the fields of an instance. */
public final class g {

    private g() {
    }

    public static int[] a(List<Integer> values) {
        return StaticUtils.ListToArray(values);
    }

    /** The index of value in array, or -1. */
    public static int a0(int value, int[] array) {
        return StaticUtils.linearSearch(array, value);
    }

    /** The hour of a packed instance. */
    public static int T(long instance) {
        return Instance.hour(instance);
    }

    public static int c0(long instance) {
        return Instance.month(instance);
    }

    public static int d0(long instance) {
        return Instance.minute(instance);
    }

    public static int n0(long instance) {
        return Instance.second(instance);
    }
}
