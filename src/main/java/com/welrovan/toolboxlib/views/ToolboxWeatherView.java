package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.customization.picker.theme.MultiActionClickListener;

/** The toolbox's weather card; a tap opens the weather screen (MultiActionClickListener's last branch). */
public class ToolboxWeatherView extends LinearLayout {

    public ToolboxWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new MultiActionClickListener(this, 10));
    }
}
