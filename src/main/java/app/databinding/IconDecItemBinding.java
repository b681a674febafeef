package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of layout/icon_dec_item: one page of the option pager, one row view per option. */
public final class IconDecItemBinding extends ViewDataBinding {
    public static int bindingId = 0;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.first_item, 1);
        viewIds.put(R.id.second_item, 2);
    }

    public long dirtyFlags;
    public final ConstraintLayout firstItem;
    public final ConstraintLayout secondItem;

    public IconDecItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    private IconDecItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.firstItem = (ConstraintLayout) bindings[1];
        this.secondItem = (ConstraintLayout) bindings[2];
        view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
