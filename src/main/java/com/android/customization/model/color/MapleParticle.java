/*
 * Observes a colour LiveData for the theme tab: each emission, whatever its value, marks the other
 * colours as received and rebuilds the colour options.
 */
package com.android.customization.model.color;

import com.android.wallpaper.util.WallpaperColorWrap;

import androidx.lifecycle.Observer;

public final /* synthetic */ class MapleParticle implements Observer {
    public final /* synthetic */ ThemeTabController themeTab;

    public /* synthetic */ MapleParticle(ThemeTabController themeTabController) {
        this.themeTab = themeTabController;
    }

    @Override
    public final void onChanged(Object value) {
        WallpaperColorWrap s = (WallpaperColorWrap) value;
        ThemeTabController themeTabController = this.themeTab;
        // The flag is set before the refresh so that refreshColorOptions already sees it.
        themeTabController.otherColorsReceived = true;
        themeTabController.refreshColorOptions();
    }
}
