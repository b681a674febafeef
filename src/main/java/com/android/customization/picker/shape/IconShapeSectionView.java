package com.android.customization.picker.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

public final class IconShapeSectionView extends SectionView {
    public IconShapeSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
