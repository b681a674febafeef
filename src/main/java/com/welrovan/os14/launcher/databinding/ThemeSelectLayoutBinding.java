package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/theme_select_layout: the guide's theme step: title, theme cards and the continue button. */
public abstract class ThemeSelectLayoutBinding extends ViewDataBinding {
    public final TextView selectTheme;
    public final RecyclerView selectRv;
    public final TextView themeSelectGoto;

    protected ThemeSelectLayoutBinding(Object component, View root, TextView selectTheme, RecyclerView selectRv, TextView themeSelectGoto) {
        super(component, root, 0);
        this.selectTheme = selectTheme;
        this.selectRv = selectRv;
        this.themeSelectGoto = themeSelectGoto;
    }
}
