package com.welrovan.os14.animation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import indicator.IndicatorConfig;

/** A spinning loading indicator, shown while something loads. */
public class AVLoadingIndicatorView extends ProgressBar {
    public static final IndicatorConfig DEFAULT_INDICATOR = new IndicatorConfig(Color.WHITE);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setIndeterminateTintList(ColorStateList.valueOf(DEFAULT_INDICATOR.color));
    }
}
