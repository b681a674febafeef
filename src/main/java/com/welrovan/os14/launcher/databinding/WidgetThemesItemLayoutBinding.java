package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** Binding of layout/widget_themes_item_layout: one style of the compose widget picker: preview and selected mark. */
public abstract class WidgetThemesItemLayoutBinding extends ViewDataBinding {
    public final ImageView iv;
    public final ImageView selected;

    protected WidgetThemesItemLayoutBinding(Object component, View root, ImageView iv, ImageView selected) {
        super(component, root, 0);
        this.iv = iv;
        this.selected = selected;
    }

    public static WidgetThemesItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.widget_themes_item_layout, parent, attach);
    }

    public static WidgetThemesItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
