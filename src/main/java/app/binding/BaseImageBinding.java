package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a rounded image, an icon, a row of an icon and text, and a second text.
 */
public abstract class BaseImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ImageView iconView;
    public final LinearLayout rowLayout;
    public final ImageView rowIcon;
    public final TextView rowText;
    public final TextView textView;

    public BaseImageBinding(Object obj, View view, ImageView imageView, ImageView iconView, LinearLayout rowLayout,
            ImageView rowIcon, TextView rowText, TextView textView) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.rowIcon = rowIcon;
        this.rowText = rowText;
        this.textView = textView;
    }
}
