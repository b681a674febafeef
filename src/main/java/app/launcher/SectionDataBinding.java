package app.launcher;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of a picker section that holds one horizontal list. */
public abstract class SectionDataBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public SectionDataBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
