package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_preview_config_layout. */
public final class ThemePreviewConfigLayoutBinding extends PlainLayoutBinding {
    public ThemePreviewConfigLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
