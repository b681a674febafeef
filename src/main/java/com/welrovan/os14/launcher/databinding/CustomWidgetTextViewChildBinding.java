package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** Binding of layout/custom_widget_text_view_child: one TextView of a layer. */
public abstract class CustomWidgetTextViewChildBinding extends ViewDataBinding {
    protected CustomWidgetTextViewChildBinding(Object component, View root) {
        super(component, root, 0);
    }

    public static CustomWidgetTextViewChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_widget_text_view_child, parent, attach);
    }
}
