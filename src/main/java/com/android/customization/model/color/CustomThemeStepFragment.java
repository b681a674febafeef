/*
 * One LiveData observer class serving two targets chosen by kind. Mode 0 stores new wallpaper
 * colours on the theme tab controller, marks them received and rebuilds the colour options. Any
 * other mode detaches the home card from its parent, clears the home effect renderer's pending
 * preview, hands it the current wallpaper colours when it is active, and reattaches the card where
 * it was.
 */
package com.android.customization.model.color;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.util.WallpaperColorWrap;

import wallpaper.picker.SectionController;
import workspace.WorkspaceController;

public final /* synthetic */ class CustomThemeStepFragment implements Observer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SectionController target;

    public /* synthetic */ CustomThemeStepFragment(SectionController controller, int i) {
        this.kind = i;
        this.target = controller;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                WallpaperColorWrap wallpaperColorWrap = (WallpaperColorWrap) value;
                ThemeTabController themeTabController = (ThemeTabController) this.target;
                themeTabController.wallpaperColors = wallpaperColorWrap;
                themeTabController.wallpaperColorsReceived = true;
                themeTabController.refreshColorOptions();
                return;
            default:
                // The Boolean itself is not read; any emission triggers the refresh.
                Boolean visible = (Boolean) value;
                WallpaperSectionController wallpaperSectionController = (WallpaperSectionController) this.target;
                View card = wallpaperSectionController.mHomeCard;
                WorkspaceController callback = wallpaperSectionController.mHomeEffectRenderer;
                // The colours come from the colour model's latest value, not from the emitted
                // value.
                WallpaperColorWrap tag = (WallpaperColorWrap) wallpaperSectionController.mColorModel.getLiveData().getValue();
                ViewGroup parent = (ViewGroup) card.getParent();
                // The index is read before removal so that addView puts the card back in the same
                // slot among its siblings.
                int index = parent.indexOfChild(card);
                parent.removeView(card);
                if (callback != null) {
                    // The pending preview is cleared even when the renderer is inactive; colours
                    // are pushed and the preview redrawn only while it is active.
                    callback.pendingPreview = null;
                    if (callback.isActive) {
                        callback.wallpaperColors = tag.colors;
                        callback.colorsChanged = true;
                        callback.refreshPreview();
                    }
                }
                parent.addView(card, index);
                return;
        }
    }
}
