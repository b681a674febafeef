package com.weather.widget;

import android.view.View;

/** Tracks one press of view for a long click (checked by TaskRunnable 4 after the timeout). */
public final class LongPressHelper {
    public final View view;
    public boolean hasPerformedLongPress;

    public LongPressHelper(View view) {
        this.view = view;
    }
}
