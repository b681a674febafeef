/*
 * Concrete binding for GridBindingBase with no bound variables. It finds views by id and hands
 * them to the base class, and its dirty-flag methods only track whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GridBindingImpl extends GridBindingBase {
    public long mDirtyFlags = -1L;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the array holds
     * 9 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364331, 1);
        sViewsWithIds.put(2131362061, 2);
        sViewsWithIds.put(2131363526, 3);
        sViewsWithIds.put(2131364299, 4);
        sViewsWithIds.put(2131362133, 5);
        sViewsWithIds.put(2131364440, 6);
        sViewsWithIds.put(2131363110, 7);
        sViewsWithIds.put(2131363117, 8);
    }

    public GridBindingImpl(View root, DataBindingComponent context) {
        this(root, context, ViewDataBinding.mapBindings(context, root, 9, null, sViewsWithIds));
    }

    /**
     * The slot indexes cast here must match the values stored in sViewsWithIds.
     */
    private GridBindingImpl(View root, DataBindingComponent context, Object[] bindings) {
        super(context, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[7],
                (TextView) bindings[8],
                (FrameLayout) bindings[3],
                (RecyclerView) bindings[4],
                (RelativeLayout) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the dirty state.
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
        // Every variable id is reported as handled and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        return false;
    }
}
