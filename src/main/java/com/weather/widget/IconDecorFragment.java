package com.weather.widget;

import android.view.View;

/** Holds the view that the colours taken from a picked image are shown on. */
public class IconDecorFragment {
    public View view;
}
