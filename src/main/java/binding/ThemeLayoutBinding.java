package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainLayoutBinding;

/** Binding of the toolbox's layout/toolbox_theme_layout. */
public final class ThemeLayoutBinding extends PlainLayoutBinding {
    public ThemeLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
