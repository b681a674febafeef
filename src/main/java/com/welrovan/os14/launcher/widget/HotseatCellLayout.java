package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.CellLayout;

/**
 * The dock's cell grid; mHotseatScreenId keys the dock's own settings (its icon count).
 */
public class HotseatCellLayout extends CellLayout {
    public long mHotseatScreenId;

    public HotseatCellLayout(Context context) {
        super(context);
    }

    public HotseatCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
