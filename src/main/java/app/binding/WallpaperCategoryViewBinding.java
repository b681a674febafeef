package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/wallpaper_category_view. */
public final class WallpaperCategoryViewBinding extends PlainLayoutBinding {
    public WallpaperCategoryViewBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
