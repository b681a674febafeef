package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/set_wallpaper_activity. */
public final class SetWallpaperActivityBinding extends PlainLayoutBinding {
    public SetWallpaperActivityBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
