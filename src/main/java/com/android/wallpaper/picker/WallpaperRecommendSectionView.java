package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

public final class WallpaperRecommendSectionView extends SectionView {
    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
