/*
 * Click listener that reaches the picker session of the hosting activity and sets its options:
 * requested is set to true and current to the flag given at construction. It then passes the
 * session's activity and those options, with code 2, to the wallpaper info.
 */
package wallpaper.picker;

import android.view.View;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.module.WallpaperSectionsFactory;
import com.android.wallpaper.picker.CustomizationPickerActivity;

import app.settings.icon.PickerOptions;
import app.settings.icon.PickerSession;

public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final WallpaperSectionController sectionController;
    public final WallpaperInfo wallpaperInfo;
    public final boolean isCurrent;
    public final WallpaperSectionsFactory wallpaperModule;

    public WallpaperApplyClickListener(WallpaperSectionController sectionController, WallpaperInfo wallpaperInfo, boolean isCurrent, WallpaperSectionsFactory wallpaperModule) {
        this.sectionController = sectionController;
        this.wallpaperInfo = wallpaperInfo;
        this.isCurrent = isCurrent;
        this.wallpaperModule = wallpaperModule;
    }

    @Override
    public final void onClick(View view) {
        // The section controller's activity must be a CustomizationPickerActivity, or the cast
        // throws on click.
        PickerSession source = ((CustomizationPickerActivity) this.sectionController.mActivity).a;
        PickerOptions model = source.options;
        // The options are changed in place on the session's object, not on a copy.
        model.requested = true;
        model.current = this.isCurrent;
        this.wallpaperInfo.n(source.activity, model, 2);
        WallpaperSectionsFactory factory = this.wallpaperModule;
        factory.getClass();
    }
}
