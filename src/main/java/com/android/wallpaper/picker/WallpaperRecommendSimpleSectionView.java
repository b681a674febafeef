package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

public final class WallpaperRecommendSimpleSectionView extends SectionView {
    public WallpaperRecommendSimpleSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
