package com.google.android.material.floatingactionbutton;

import android.util.MutableInt;

public final class a_2 {
    /** Sets the count. */
    public static void p(MutableInt count, int value) {
        count.value = value;
    }
}
