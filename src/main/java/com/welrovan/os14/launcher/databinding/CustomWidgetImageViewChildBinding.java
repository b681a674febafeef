package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** Binding of layout/custom_widget_image_view_child: one ImageView of a layer. */
public abstract class CustomWidgetImageViewChildBinding extends ViewDataBinding {
    protected CustomWidgetImageViewChildBinding(Object component, View root) {
        super(component, root, 0);
    }

    public static CustomWidgetImageViewChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_widget_image_view_child, parent, attach);
    }
}
