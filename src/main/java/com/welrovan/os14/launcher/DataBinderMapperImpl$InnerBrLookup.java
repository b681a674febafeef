/*
 * Maps the int ids 0 to 3 to fixed names for convertBrIdToString in DataBinderMapperImpl, which
 * gets null for any other id.
 */
package com.welrovan.os14.launcher;

import android.util.SparseArray;

abstract class DataBinderMapperImpl$InnerBrLookup {
    /**
     * Capacity 4 matches the four puts below, so the array never has to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(4);

    static {
        sKeys.put(0, "_all");
        sKeys.put(1, "icon_shape");
        sKeys.put(2, "live_wallpaper");
        sKeys.put(3, "pic_motion");
    }
}
