/*
 * Abstract data-binding class holding a layout's left and right image views; it declares no
 * observable fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;

    public ImageBindingBase(Object context, View root, ImageView leftImage, ImageView rightImage) {
        super(context, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
