package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** Binding of layout/lib_clock_widget_layout: two stacked analog clocks. */
public abstract class LibClockWidgetLayoutBinding extends ViewDataBinding {
    public final AnalogClock analogClock;
    public final AnalogClock analogClockDail;

    protected LibClockWidgetLayoutBinding(Object component, View root, AnalogClock analogClock, AnalogClock analogClockDail) {
        super(component, root, 0);
        this.analogClock = analogClock;
        this.analogClockDail = analogClockDail;
    }

    public static LibClockWidgetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_clock_widget_layout, parent, attach);
    }
}
