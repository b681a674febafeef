package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A tip laid over a screen that points the user at the launcher settings; its button removes it. */
public class CenterSettingGuide extends LinearLayout {
    private final Button mOk;

    public CenterSettingGuide(Context context) {
        this(context, null);
    }

    public CenterSettingGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        TextView tip = new TextView(context);
        tip.setText(R.string.center_setting_guide);
        tip.setTextColor(0xffffffff);
        addView(tip);
        mOk = new Button(context);
        mOk.setText(R.string.ok);
        addView(mOk);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mOk.setOnClickListener(new Launcher$5((ViewGroup) getParent(), this));
    }
}
