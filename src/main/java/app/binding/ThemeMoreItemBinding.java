package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/**
 * Binding of layout/theme_more_item: the "more" button after a feed.
 */
public final class ThemeMoreItemBinding extends ViewDataBinding {
    public final Button buttonMore;
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.button_more, 1);
    }

    public ThemeMoreItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIds));
    }

    private ThemeMoreItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        buttonMore = (Button) bindings[1];
        dirtyFlags = -1L;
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
