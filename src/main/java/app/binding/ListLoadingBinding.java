/*
 * Binds a relative layout holding a list view and a progress bar, and passes both to the base
 * detail binding. No variables are bound: invalidateAll sets a single dirty flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListLoadingBinding extends BaseDetailBinding {

    public long dirtyFlags;

    /**
     * Slot 1 receives the list view and slot 2 the progress bar; slot 0 is the root relative
     * layout.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131364535, 1);
        sparseIntArray.put(2131363563, 2);
    }

    /**
     * Three slots cover the root plus the two ids in viewIds.
     */
    public ListLoadingBinding(View view, DataBindingComponent dataBindingComponent) {
        // The layout is mapped once and its views are handed to the base binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIds));
    }

    private ListLoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base takes the progress bar before the list, so slot 2 is passed ahead of slot 1.
        super(dataBindingComponent, view, (ProgressBar) bindings[2], (ListView) bindings[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
