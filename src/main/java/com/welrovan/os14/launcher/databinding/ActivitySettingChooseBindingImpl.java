package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/activity_setting_choose.xml (binds no views). */
public class ActivitySettingChooseBindingImpl extends RootOnlyBinding {
    public ActivitySettingChooseBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
