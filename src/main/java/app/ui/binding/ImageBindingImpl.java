/*
 * Binds a layout with two image views. Ids map to slots 1 and 2 of a three-slot array, with slot 0
 * as the root, and the views go to ImageBindingBase. No variables are bound, so the dirty flag
 * only records that a rebind is pending between invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageBindingImpl extends ImageBindingBase {
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362993, 1);
        sViewsWithIds.put(2131363018, 2);
    }

    public ImageBindingImpl(View root, DataBindingComponent context) {
        this(root, context, ViewDataBinding.mapBindings(context, root, 3, null, sViewsWithIds));
    }

    private ImageBindingImpl(View root, DataBindingComponent context, Object[] bindings) {
        super(context, root, (ImageView) bindings[1], (ImageView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        return false;
    }
}
