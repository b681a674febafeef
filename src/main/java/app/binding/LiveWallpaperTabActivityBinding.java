package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/live_wallpaper_tab_activity. */
public final class LiveWallpaperTabActivityBinding extends PlainLayoutBinding {
    public LiveWallpaperTabActivityBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
