package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.widget.HotseatCellLayout;

/**
 * The dock: one row of cells under the workspace pages (one column in landscape on phones).
 * Items in it have container -101 and their rank as screen id and cell.
 */
public class Hotseat extends FrameLayout {
    public Launcher mLauncher;
    private final HotseatCellLayout mContent;
    private boolean mTransposeLayoutWithOrientation;

    public Hotseat(Context context) {
        this(context, null);
    }

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Launcher) {
            mLauncher = (Launcher) context;
        }
        mContent = new HotseatCellLayout(context);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setup(Launcher launcher) {
        mLauncher = launcher;
        resetLayout();
        // The dock's panel, as high as Settings > Dock background says (percent of the dock): the
        // blurred wallpaper while Settings > Dock > Blur dock is on, else a plain tint.
        app.blur.BlurDrawable2 blur = new app.blur.BlurDrawable2(launcher.mBlurWallpaperProvider, 0, 1);
        launcher.mBlurWallpaperProvider.listeners.add(blur);
        android.graphics.drawable.ClipDrawable panel = new android.graphics.drawable.ClipDrawable(
                blur, android.view.Gravity.BOTTOM,
                android.graphics.drawable.ClipDrawable.VERTICAL);
        panel.setLevel(100 * android.preference.PreferenceManager.getDefaultSharedPreferences(launcher)
                .getInt(com.welrovan.os14.launcher.setting.dock.DockBgSettingActivity.KEY_DOCK_HEIGHT, 100));
        setBackground(panel);
    }

    public CellLayout getLayout() {
        return mContent;
    }

    public HotseatCellLayout getCurLayout() {
        return mContent;
    }

    private boolean hasVerticalHotseat() {
        DeviceProfile grid = mLauncher.getDeviceProfile();
        return mTransposeLayoutWithOrientation && grid.isLandscape && !grid.isTablet;
    }

    /** Sets the dock's cell count from the device profile and empties it. */
    public void resetLayout() {
        DeviceProfile grid = mLauncher.getDeviceProfile();
        mTransposeLayoutWithOrientation = true;
        int count = Math.max(1, grid.numHotseatIcons);
        mContent.removeAllItems();
        if (hasVerticalHotseat()) {
            mContent.setGridSize(1, count);
        } else {
            mContent.setGridSize(count, 1);
        }
    }

    public int getOrderInHotseat(int x, int y) {
        return hasVerticalHotseat() ? (mContent.getCountY() - y - 1) : x;
    }

    public int getCellXFromOrder(int rank) {
        return hasVerticalHotseat() ? 0 : rank;
    }

    public int getCellYFromOrder(int rank) {
        return hasVerticalHotseat() ? (mContent.getCountY() - (rank + 1)) : 0;
    }
}
