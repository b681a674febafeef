package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/play_wallpaper_activity. */
public final class PlayWallpaperActivityBinding extends PlainLayoutBinding {
    public PlayWallpaperActivityBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
