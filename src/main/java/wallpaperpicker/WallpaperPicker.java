package wallpaperpicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.customization.picker.theme.CustomThemeStepFragment;
import com.android.wallpaper.model.WallpaperInfo;

import java.util.ArrayList;

/**
 * The wallpaper row of the custom theme flow: the image uris offered (the last slot asks the host
 * for more), the wallpaper picked from them, and the step whose preview shows it.
 */
public final class WallpaperPicker {
    public final Activity activity;
    public final Context appContext;
    public final Object host;
    public final ArrayList uris;
    public final CustomThemeStepFragment customThemeStepFragment;
    public final Loading loadingHolder;
    public WallpaperInfo wallpaperInfo;

    /** The view holding the progress bar shown while a picked wallpaper loads. */
    public static final class Loading {
        public final View root;

        public Loading(View root) {
            this.root = root;
        }
    }

    public WallpaperPicker(Activity activity, Object host, CustomThemeStepFragment fragment, ArrayList uris, View loadingRoot) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.host = host;
        this.customThemeStepFragment = fragment;
        this.uris = uris;
        this.loadingHolder = new Loading(loadingRoot);
    }
}
