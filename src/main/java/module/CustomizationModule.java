package module;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.BaseModule;

import app.settings.icon.AccentColorFragment;

/** The customization picker's module: the base module's parts, with its wallpaper preview page. */
public class CustomizationModule extends BaseModule {
    @Override
    public AccentColorFragment createWallpaperSetter(WallpaperInfo wallpaperInfo, int mode, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        return AccentColorFragment.newInstance(wallpaperInfo, mode, firstFlag, secondFlag, thirdFlag);
    }
}
