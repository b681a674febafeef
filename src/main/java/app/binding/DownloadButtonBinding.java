/*
 * Binds a layout of a linear container and a download progress button, without variables or
 * observables. A single dirty flag tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortadex.views.DownloadProgressButton;

public final class DownloadButtonBinding extends ButtonBaseBinding {

    public long dirtyFlags;

    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root, which becomes
     * the container.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131363563, 1);
    }

    /**
     * The count 2 sizes the bindings array, with one slot for the root and one for the button.
     */
    public DownloadButtonBinding(View view, DataBindingComponent dataBindingComponent) {
        // The layout is mapped once and its views are handed to the base binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIds));
    }

    private DownloadButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout) bindings[0], (DownloadProgressButton) bindings[1]);
        // Every bit starts dirty; invalidateAll below then sets the single flag and schedules the
        // first rebind.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate the root view.
        this.container.setTag(null);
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
        // No observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
