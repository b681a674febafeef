package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/** The settings screens' on/off row. */
public class CustomSwitchPreference extends SwitchPreference {
    public CustomSwitchPreference(Context context) {
        this(context, null);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
