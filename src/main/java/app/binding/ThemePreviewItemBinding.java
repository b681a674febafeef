package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_preview_item. */
public final class ThemePreviewItemBinding extends PlainLayoutBinding {
    public ThemePreviewItemBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
