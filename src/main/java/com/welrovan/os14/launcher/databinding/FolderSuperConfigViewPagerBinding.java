package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class FolderSuperConfigViewPagerBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;

    public FolderSuperConfigViewPagerBinding(Object component, View root, ViewPager2 viewPager) {
        super(component, root, 0);
        this.viewPager = viewPager;
    }

    public static FolderSuperConfigViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_super_config_view_pager, parent, attach);
    }
}
