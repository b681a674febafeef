/*
 * Binds a frame layout holding a content view and a recycler view. The frame is kept here as
 * rootLayout, and the other two go to the recycler base binding. No variables are bound:
 * invalidateAll sets the dirty flag, executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerBinding extends RecyclerBaseBinding {

    public long dirtyFlags;

    /**
     * Slot 0 is the root frame; the two ids here put the content view in slot 1 and the recycler
     * view in slot 2.
     */
    public static final SparseIntArray viewIds;

    public final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131363110, 1);
        sparseIntArray.put(2131364299, 2);
    }

    /**
     * Three slots are allocated: the root plus the two ids in viewIds.
     */
    public FrameRecyclerBinding(View view, DataBindingComponent dataBindingComponent) {
        // The layout is mapped once and its views are handed to the base binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIds));
    }

    private FrameRecyclerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A view of another type in slot 2 makes the RecyclerView cast throw ClassCastException
        // while the binding is being built.
        super(dataBindingComponent, view, ((View) bindings[1]), (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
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
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
