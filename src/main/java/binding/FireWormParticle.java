package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainLayoutBinding;

/** Binding of the toolbox's layout/toolbox_weather_ios14_widget_layout. */
public final class FireWormParticle extends PlainLayoutBinding {
    public FireWormParticle(View root, DataBindingComponent component) {
        super(component, root);
    }
}
