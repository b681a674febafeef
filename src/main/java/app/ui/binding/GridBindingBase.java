/*
 * Abstract data-binding class that exposes seven views of a layout as final fields, filled once in
 * the constructor. The 0 passed to ViewDataBinding declares no observable local fields, so no
 * field changes are tracked. GridBindingImpl supplies the views from its mapped bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridBindingBase extends ViewDataBinding {
    public final ImageView previewIcon;
    public final LinearLayout indicatorLayout;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final FrameLayout frameContainer;
    public final RecyclerView optionList;
    public final RelativeLayout headerLayout;

    public GridBindingBase(Object context, View root, ImageView previewIcon,
                              LinearLayout indicatorLayout, RelativeLayout contentLayout,
                              TextView titleText, FrameLayout frameContainer,
                              RecyclerView optionList, RelativeLayout headerLayout) {
        super(context, root, 0);
        this.previewIcon = previewIcon;
        this.indicatorLayout = indicatorLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.optionList = optionList;
        this.headerLayout = headerLayout;
    }
}
