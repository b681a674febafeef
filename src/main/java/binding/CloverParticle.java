package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainLayoutBinding;

/** Binding of the toolbox's layout/toolbox_item_view. */
public final class CloverParticle extends PlainLayoutBinding {
    public CloverParticle(View root, DataBindingComponent component) {
        super(component, root);
    }
}
