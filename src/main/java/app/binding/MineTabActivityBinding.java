package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/mine_tab_activity. */
public final class MineTabActivityBinding extends PlainLayoutBinding {
    public MineTabActivityBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
