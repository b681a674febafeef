package com.welrovan.os14.launcher.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;

/** Picks an app to open from a list; checked "set as default", the tapped icon becomes that app. */
public class ChooseAppsLayout extends LinearLayout {
    private final CheckBox mSetDefault;

    public ChooseAppsLayout(Context context) {
        this(context, null);
    }

    public ChooseAppsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSetDefault = new CheckBox(context);
        mSetDefault.setText(R.string.choose_apps_set_default);
        addView(mSetDefault);
    }

    public boolean isSetDefault() {
        return mSetDefault.isChecked();
    }
}
