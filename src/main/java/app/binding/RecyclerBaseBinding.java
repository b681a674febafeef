/*
 * Holds a content view and a recycler view for list-based layouts. Subclasses fill both from their
 * mapped slots and register no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final View contentView;
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object obj, View view, View contentView, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.contentView = contentView;
        this.recyclerView = recyclerView;
    }
}
