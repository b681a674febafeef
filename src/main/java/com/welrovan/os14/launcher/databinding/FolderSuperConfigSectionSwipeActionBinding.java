package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class FolderSuperConfigSectionSwipeActionBinding extends ViewDataBinding {
    public final RadioGroup actionGroup;

    public FolderSuperConfigSectionSwipeActionBinding(Object component, View root, RadioGroup actionGroup) {
        super(component, root, 0);
        this.actionGroup = actionGroup;
    }

    public static FolderSuperConfigSectionSwipeActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_super_config_section_swipe_action, parent, attach);
    }
}
