package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class FolderSuperConfigSectionTitleBinding extends ViewDataBinding {
    public final TextView title;

    public FolderSuperConfigSectionTitleBinding(Object component, View root, TextView title) {
        super(component, root, 0);
        this.title = title;
    }

    public static FolderSuperConfigSectionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_super_config_section_title, parent, attach);
    }
}
