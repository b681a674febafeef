package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainLayoutBinding;

/** Binding of the toolbox's layout/toolbox_wallpaper_item. */
public final class RainParticle extends PlainLayoutBinding {
    public RainParticle(View root, DataBindingComponent component) {
        super(component, root);
    }
}
