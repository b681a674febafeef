package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The expanded (large) form of a folder on the workspace, on a rounded background of the folder's own color. */
public class FolderExpandLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public FolderExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(16f * context.getResources().getDisplayMetrics().density);
        background.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        setBackground(background);
    }

    public void setCustomColor(int color) {
        background.setColor(color);
        invalidate();
    }

    /** A tap on the expanded folder opens it as a tap on its icon does. */
    public static void onFolderClick(FolderExpandLayout layout, FolderIcon icon) {
        icon.performClick();
    }

    /** 0 shows the folder as a square; other styles are twice as wide as high. */
    public int expandStyle;

    /** Shows the chosen folder background: its colour fills the rounded background. */
    public void setFolderBg(com.nordelor.launcher.folder.FolderExpandBgBean bean) {
        setCustomColor(bean.getBg_color());
    }
}
