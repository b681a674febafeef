package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigMainLayoutBindingImpl extends FolderSuperConfigMainLayoutBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.config_rv, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.ok, 5);
    }

    public FolderSuperConfigMainLayoutBindingImpl(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FolderSuperConfigMainLayoutBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (FrameLayout) bindings[1], (RecyclerView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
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
