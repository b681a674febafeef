package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainLayoutBinding;

/** Binding of the toolbox's layout/toolbox_theme_item. */
public final class DandelionParticle extends PlainLayoutBinding {
    public DandelionParticle(View root, DataBindingComponent component) {
        super(component, root);
    }
}
