package app.settings.icon;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import com.android.wallpaper.model.WallpaperInfo;

/** How a wallpaper preview is opened from the picker: view only or not, as home or lock wallpaper. */
public final class PickerOptions {
    /** Set when the preview is only to be viewed, not applied. */
    public boolean requested;
    /** Set when the previewed wallpaper is the current home wallpaper (else the lock one). */
    public boolean current;

    /** The intent that shows the wallpaper: the live wallpaper's own preview, or the wallpaper chooser. */
    public Intent newIntent(Context context, WallpaperInfo wallpaperInfo) {
        android.app.WallpaperInfo live = wallpaperInfo.l();
        if (live != null) {
            return new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, live.getComponent());
        }
        return Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null);
    }
}
