package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_tab_activity. */
public final class ThemeTabActivityBinding extends PlainLayoutBinding {
    public ThemeTabActivityBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
