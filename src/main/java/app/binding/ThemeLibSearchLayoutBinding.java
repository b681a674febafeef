package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_lib_search_layout. */
public final class ThemeLibSearchLayoutBinding extends PlainLayoutBinding {
    public ThemeLibSearchLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
