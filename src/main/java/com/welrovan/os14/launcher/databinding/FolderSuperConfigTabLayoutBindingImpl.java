package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigTabLayoutBindingImpl extends FolderSuperConfigTabLayoutBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public FolderSuperConfigTabLayoutBindingImpl(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 1, null, sViewsWithIds));
    }

    private FolderSuperConfigTabLayoutBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TabLayout) bindings[0]);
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
