package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class FolderSuperConfigSectionGridBinding extends ViewDataBinding {
    public final ImageView gridIv;
    public final TextView gridTv;

    public FolderSuperConfigSectionGridBinding(Object component, View root, ImageView gridIv, TextView gridTv) {
        super(component, root, 0);
        this.gridIv = gridIv;
        this.gridTv = gridTv;
    }

    public static FolderSuperConfigSectionGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_super_config_section_grid, parent, attach);
    }
}
