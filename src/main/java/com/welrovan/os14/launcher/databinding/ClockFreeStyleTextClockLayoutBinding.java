package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** Binding of layout/clock_free_style_text_clock_layout: the free-style text clock layer. */
public abstract class ClockFreeStyleTextClockLayoutBinding extends ViewDataBinding {
    protected ClockFreeStyleTextClockLayoutBinding(Object component, View root) {
        super(component, root, 0);
    }

    public static ClockFreeStyleTextClockLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.clock_free_style_text_clock_layout, parent, attach);
    }
}
