package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The view of one customization picker section, stacked vertically in the picker. */
public class SectionView extends LinearLayout {
    /** Told when the section's control is switched on or off. */
    public interface SectionViewListener {
        void onViewActivated(Context context, boolean viewActivated);
    }

    public SectionViewListener a;

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
