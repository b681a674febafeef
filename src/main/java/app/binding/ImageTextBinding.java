/*
 * Binds an item layout rooted in a constraint layout. It maps eight view slots, passes six of them
 * to the base binding and only casts slot 3. No variables are bound: invalidateAll marks the
 * single dirty flag and requests a rebind, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.theme.store.util.RoundRectImageView;

public final class ImageTextBinding extends ThemeLatestViewItemBinding {

    public long dirtyFlags;

    /**
     * Each id maps to a bindings slot from 1 to 7; slot 0 is the root constraint layout.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362923, 1);
        sparseIntArray.put(2131363553, 2);
        sparseIntArray.put(2131362469, 3);
        sparseIntArray.put(2131364278, 4);
        sparseIntArray.put(2131364274, 5);
        sparseIntArray.put(2131364275, 6);
        sparseIntArray.put(2131364276, 7);
    }

    /**
     * The count 8 covers the root and the seven ids in viewIds.
     */
    public ImageTextBinding(View view, DataBindingComponent dataBindingComponent) {
        // The layout is mapped once and its views are handed to the base binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    private ImageTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slots 1, 2, 5,
        // 6, 7 and then 4. Reordering either side changes which view lands in each base field.
        super(dataBindingComponent, view, ((RoundRectImageView) bindings[1]), ((ImageView) bindings[2]), ((LinearLayout) bindings[5]), ((ImageView) bindings[6]), ((TextView) bindings[7]), ((TextView) bindings[4]));
        // This view has no field in the base binding and is only type-checked.
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        // All bits start dirty until invalidateAll narrows them to the single flag.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // No observable fields exist, so this always reports that nothing changed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
