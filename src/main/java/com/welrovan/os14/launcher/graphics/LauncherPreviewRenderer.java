package com.welrovan.os14.launcher.graphics;

import android.app.WallpaperColors;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.wallpaper.module.PetalParticle;
import com.welrovan.os14.launcher.DeviceProfile;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.ShortcutInfo;

/** Draws the first home screen page and the dock of a loaded model into one view, for a preview surface. */
public class LauncherPreviewRenderer {
    private static final long CONTAINER_DESKTOP = -100L;
    private static final long CONTAINER_HOTSEAT = -101L;

    private final Context mContext;
    private final WallpaperColors mWallpaperColors;

    public LauncherPreviewRenderer(Context context, WallpaperColors wallpaperColors) {
        mContext = context;
        mWallpaperColors = wallpaperColors;
    }

    /** The app icons of the first page and the dock laid out on the grid; widgets are left out. */
    public View getRenderedView(PetalParticle dataModel, ArrayMap widgetProviders) {
        DeviceProfile grid = LauncherAppState.getInstance(mContext).getDynamicGrid().getDeviceProfile();
        int columns = Math.max(1, (int) grid.numColumns);
        int rows = Math.max(1, (int) grid.numRows);
        // The dock takes one more row below the page.
        int cellWidth = grid.widthPx / columns;
        int cellHeight = grid.heightPx / (rows + 1);
        long firstScreen = dataModel.workspaceScreens.isEmpty() ? 0 : dataModel.workspaceScreens.get(0);
        int textColor = Color.WHITE;
        if (mWallpaperColors != null && Build.VERSION.SDK_INT >= 31
                && (mWallpaperColors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0) {
            textColor = Color.BLACK;
        }
        FrameLayout root = new FrameLayout(mContext);
        for (ItemInfo info : dataModel.workspaceItems) {
            boolean inDock = info.container == CONTAINER_HOTSEAT;
            if (!inDock && (info.container != CONTAINER_DESKTOP || info.screenId != firstScreen)) {
                continue;
            }
            TextView view = new TextView(mContext);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setTextColor(textColor);
            if (!inDock) {
                view.setText(info.title);
            }
            if (info instanceof ShortcutInfo && ((ShortcutInfo) info).mIcon != null) {
                BitmapDrawable icon = new BitmapDrawable(mContext.getResources(), ((ShortcutInfo) info).mIcon);
                icon.setBounds(0, 0, grid.iconSizePx, grid.iconSizePx);
                view.setCompoundDrawables(null, icon, null, null);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cellWidth * info.spanX, cellHeight * info.spanY);
            lp.leftMargin = cellWidth * info.cellX;
            lp.topMargin = inDock ? cellHeight * rows : cellHeight * info.cellY;
            root.addView(view, lp);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(grid.widthPx, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.heightPx, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, grid.widthPx, grid.heightPx);
        return root;
    }
}
