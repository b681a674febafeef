package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** Binding of layout/custom_widget_shape_image_view_child: one ShapeableImageView of a layer. */
public abstract class CustomWidgetShapeImageViewChildBinding extends ViewDataBinding {
    protected CustomWidgetShapeImageViewChildBinding(Object component, View root) {
        super(component, root, 0);
    }

    public static CustomWidgetShapeImageViewChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_widget_shape_image_view_child, parent, attach);
    }
}
