package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/theme_icon_shape_layout: the guide's icon shape step: preview, shape grid and the continue button. */
public abstract class ThemeIconShapeLayoutBinding extends ViewDataBinding {
    public final TextView changeIconShape;
    public final ImageView themeIv;
    public final RecyclerView previewRv;
    public final RecyclerView iconShapeRv;
    public final TextView themeSelectGoto;

    protected ThemeIconShapeLayoutBinding(Object component, View root, TextView changeIconShape, ImageView themeIv, RecyclerView previewRv, RecyclerView iconShapeRv, TextView themeSelectGoto) {
        super(component, root, 0);
        this.changeIconShape = changeIconShape;
        this.themeIv = themeIv;
        this.previewRv = previewRv;
        this.iconShapeRv = iconShapeRv;
        this.themeSelectGoto = themeSelectGoto;
    }
}
