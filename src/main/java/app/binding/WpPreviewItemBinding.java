package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_wp_preview_item. */
public final class WpPreviewItemBinding extends PlainLayoutBinding {
    public WpPreviewItemBinding(DataBindingComponent component, View[] roots) {
        super(component, roots[0]);
    }
}
