package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class FolderSuperConfigTabLayoutBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public FolderSuperConfigTabLayoutBinding(Object component, View root, TabLayout tabLayout) {
        super(component, root, 0);
        this.tabLayout = tabLayout;
    }

    public static FolderSuperConfigTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_super_config_tab_layout, parent, attach);
    }
}
