package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_wallpaper_new_detail_activity. */
public final class WallpaperNewDetailActivityBinding extends PlainLayoutBinding {
    public WallpaperNewDetailActivityBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
