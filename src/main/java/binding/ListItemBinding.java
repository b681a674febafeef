package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainLayoutBinding;

import com.welrovan.os14.launcher.R;

/** Binding of layout/list_item: a saved wallpaper's picture with the overlay drawn over it. */
public final class ListItemBinding extends PlainLayoutBinding {
    public final ImageView imageView;
    public final View overlayView;

    public ListItemBinding(View root, DataBindingComponent component) {
        super(component, root);
        imageView = root.findViewById(R.id.list_item_image);
        overlayView = root.findViewById(R.id.list_item_overlay);
    }
}
