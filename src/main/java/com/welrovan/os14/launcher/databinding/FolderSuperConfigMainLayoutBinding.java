package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class FolderSuperConfigMainLayoutBinding extends ViewDataBinding {
    public final FrameLayout preview;
    public final RecyclerView configRv;
    public final ProgressBar loading;
    public final TextView cancel;
    public final TextView ok;

    public FolderSuperConfigMainLayoutBinding(Object component, View root, FrameLayout preview, RecyclerView configRv, ProgressBar loading, TextView cancel, TextView ok) {
        super(component, root, 0);
        this.preview = preview;
        this.configRv = configRv;
        this.loading = loading;
        this.cancel = cancel;
        this.ok = ok;
    }

    public static FolderSuperConfigMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_super_config_main_layout, parent, attach);
    }
}
