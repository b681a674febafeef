package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/detail_title_bar_layout. */
public final class DetailTitleBarLayoutBinding extends PlainLayoutBinding {
    public DetailTitleBarLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
