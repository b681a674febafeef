package com.tortadex;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ListItemBinding;

/** This module's binding mapper: of its data-binding layouts it has list_item only. */
public class DataBinderMapperImpl extends com.welrovan.os14.launcher.NoBindingMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == com.welrovan.os14.launcher.R.layout.list_item && "layout/list_item_0".equals(view.getTag())) {
            return new ListItemBinding(view, component);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/list_item_0".equals(tag) ? com.welrovan.os14.launcher.R.layout.list_item : 0;
    }
}
