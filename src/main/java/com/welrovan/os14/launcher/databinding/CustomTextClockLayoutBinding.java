package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** Binding of layout/custom_text_clock_layout: the layer panel that config views are added to. */
public abstract class CustomTextClockLayoutBinding extends ViewDataBinding {
    protected CustomTextClockLayoutBinding(Object component, View root) {
        super(component, root, 0);
    }

    public static CustomTextClockLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_text_clock_layout, parent, attach);
    }
}
