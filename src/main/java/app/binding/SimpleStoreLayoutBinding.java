package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/simple_store_layout. */
public final class SimpleStoreLayoutBinding extends PlainLayoutBinding {
    public SimpleStoreLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
