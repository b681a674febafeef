package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/wallpaper_each_category_activity. */
public final class WallpaperEachCategoryActivityBinding extends PlainLayoutBinding {
    public WallpaperEachCategoryActivityBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
