package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_pre_item. */
public final class ThemePreItemBinding extends PlainLayoutBinding {
    public ThemePreItemBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
