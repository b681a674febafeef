package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class ThemeSelectLayoutBindingImpl extends ThemeSelectLayoutBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.select_theme, 1);
        sViewsWithIds.put(R.id.select_rv, 2);
        sViewsWithIds.put(R.id.theme_select_goto, 3);
    }

    public ThemeSelectLayoutBindingImpl(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ThemeSelectLayoutBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
