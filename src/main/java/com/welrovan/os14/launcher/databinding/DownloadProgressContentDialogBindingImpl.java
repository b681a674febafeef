package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/download_progress_content_dialog.xml (binds no views). */
public class DownloadProgressContentDialogBindingImpl extends RootOnlyBinding {
    public DownloadProgressContentDialogBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
