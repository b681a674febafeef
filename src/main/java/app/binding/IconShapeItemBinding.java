package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/icon_shape_item. */
public final class IconShapeItemBinding extends PlainLayoutBinding {
    public IconShapeItemBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
