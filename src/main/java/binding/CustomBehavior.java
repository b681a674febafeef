package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainLayoutBinding;

/** Binding of the toolbox's layout/toolbox_lib_activity_layout. */
public final class CustomBehavior extends PlainLayoutBinding {
    public CustomBehavior(View root, DataBindingComponent component) {
        super(component, root);
    }
}
