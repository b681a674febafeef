package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/theme_select_item_layout: one theme card: wallpaper, preview grid, title and check mark. */
public abstract class ThemeSelectItemLayoutBinding extends ViewDataBinding {
    public final View themeSelectBg;
    public final ImageView themeIv;
    public final RecyclerView themePreviewRv;
    public final View themePreviewNav;
    public final TextView themeCheckTv;
    public final CheckBox themeCheckIv;

    protected ThemeSelectItemLayoutBinding(Object component, View root, View themeSelectBg, ImageView themeIv, RecyclerView themePreviewRv, View themePreviewNav, TextView themeCheckTv, CheckBox themeCheckIv) {
        super(component, root, 0);
        this.themeSelectBg = themeSelectBg;
        this.themeIv = themeIv;
        this.themePreviewRv = themePreviewRv;
        this.themePreviewNav = themePreviewNav;
        this.themeCheckTv = themeCheckTv;
        this.themeCheckIv = themeCheckIv;
    }
}
