package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of layout/stroke_option: one stroke choice, an icon over its label. */
public final class StrokeOptionBinding extends ViewDataBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.stroke_option_container, 1);
        viewIds.put(R.id.stroke_option_icon, 2);
        viewIds.put(R.id.stroke_option_label, 3);
    }

    public long dirtyFlags;
    public final View container;
    public final ImageView icon;
    public final TextView label;

    public StrokeOptionBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    private StrokeOptionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.container = (View) bindings[1];
        this.icon = (ImageView) bindings[2];
        this.label = (TextView) bindings[3];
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
