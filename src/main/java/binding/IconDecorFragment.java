package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainLayoutBinding;

/** Binding of the toolbox's layout/toolbox_wallpaper_layout. */
public final class IconDecorFragment extends PlainLayoutBinding {
    public IconDecorFragment(View root, DataBindingComponent component) {
        super(component, root);
    }
}
