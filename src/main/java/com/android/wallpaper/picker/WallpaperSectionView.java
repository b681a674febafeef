package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/** Section view holding the home and lock wallpaper preview cards. */
public final class WallpaperSectionView extends SectionView {
    /** Number of preview cards the section lays out side by side. */
    public static final int e = 2;

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
