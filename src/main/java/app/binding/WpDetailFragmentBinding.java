package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_wp_detail_fragment. */
public final class WpDetailFragmentBinding extends PlainLayoutBinding {
    public WpDetailFragmentBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
