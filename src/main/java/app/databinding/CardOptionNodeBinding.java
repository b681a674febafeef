package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of layout/card_option_node: one page of the option pager, one row view per option. */
public final class CardOptionNodeBinding extends ViewDataBinding {
    public static int flag = 0;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.first_item, 1);
        viewIds.put(R.id.second_item, 2);
        viewIds.put(R.id.third_item, 3);
    }

    public long dirtyFlags;
    public final ConstraintLayout firstItem;
    public final ConstraintLayout secondItem;
    public final ConstraintLayout thirdItem;

    public CardOptionNodeBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    private CardOptionNodeBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.firstItem = (ConstraintLayout) bindings[1];
        this.secondItem = (ConstraintLayout) bindings[2];
        this.thirdItem = (ConstraintLayout) bindings[3];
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
