package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The home screen's grid and sizes for one display: rows and columns come from the settings,
 * pixel sizes from the display.
 */
public class DeviceProfile {
    public float numRows;
    public float numColumns;
    public int numHotseatIcons;
    public boolean isTablet;
    public boolean isLandscape;
    public int widthPx;
    public int heightPx;
    public int availableWidthPx;
    public int availableHeightPx;
    public int edgeMarginPx;
    public int iconSizePx;
    public int iconTextSizePx;
    public int cellWidthPx;
    public int cellHeightPx;
    /** Icon layout sliders: the gap between cells, the page's inner padding and how far the grid is moved down. */
    public int cellGapPx;
    public int workspacePaddingPx;
    public int workspaceOffsetPx;

    DeviceProfile(Context context, int width, int height, int availableWidth, int availableHeight) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        numRows = SettingData.getDesktopGridRow(context);
        numColumns = SettingData.getDesktopGridColumn(context);
        numHotseatIcons = SettingData.getDockIconNum(context);
        isTablet = res.getConfiguration().smallestScreenWidthDp >= 600;
        isLandscape = width > height;
        widthPx = width;
        heightPx = height;
        availableWidthPx = availableWidth;
        availableHeightPx = availableHeight;
        edgeMarginPx = (int) ((16 + SettingData.getDesktopIconLayout(context, "margin") / 5f) * dm.density);
        cellGapPx = (int) (SettingData.getDesktopIconLayout(context, "spacing") / 5f * dm.density);
        workspacePaddingPx = (int) (SettingData.getDesktopIconLayout(context, "padding") / 5f * dm.density);
        workspaceOffsetPx = (int) (SettingData.getDesktopIconLayout(context, "offset") / 2f * dm.density);
        iconSizePx = (int) (60 * dm.density * SettingData.getDesktopIconScale(context));
        iconTextSizePx = (int) (12 * dm.scaledDensity);
        cellWidthPx = Math.max(1, (availableWidth - 2 * edgeMarginPx) / (int) numColumns);
        cellHeightPx = Math.max(1, availableHeight / ((int) numRows + 1));
    }

    public int folderNumRows = 3;
    public int folderNumColumns = 3;
}
