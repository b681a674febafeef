package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class FolderSuperConfigSectionBackgroundBinding extends ViewDataBinding {
    public final ImageView bgIv;

    public FolderSuperConfigSectionBackgroundBinding(Object component, View root, ImageView bgIv) {
        super(component, root, 0);
        this.bgIv = bgIv;
    }

    public static FolderSuperConfigSectionBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_super_config_section_background, parent, attach);
    }
}
