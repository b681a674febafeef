package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The toolbox's row of suggested wallpapers, shown inside the activity that asked for one;
 * a tapped wallpaper (app.ui2.ActionClickListener) is returned to that activity as its result.
 */
public class ToolboxWallpaperView extends LinearLayout {

    public ToolboxWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
