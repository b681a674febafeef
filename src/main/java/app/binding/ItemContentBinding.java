package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base for item layouts built around one radio button.
 */
public abstract class ItemContentBinding extends ViewDataBinding {
    public final RadioButton radioButton;

    public ItemContentBinding(Object component, View view, RadioButton radioButton) {
        super(component, view, 0);
        this.radioButton = radioButton;
    }
}
