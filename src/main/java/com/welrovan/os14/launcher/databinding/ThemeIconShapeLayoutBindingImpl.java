package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public class ThemeIconShapeLayoutBindingImpl extends ThemeIconShapeLayoutBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.change_icon_shape, 1);
        sViewsWithIds.put(R.id.theme_iv, 2);
        sViewsWithIds.put(R.id.preview_rv, 3);
        sViewsWithIds.put(R.id.icon_shape_rv, 4);
        sViewsWithIds.put(R.id.theme_select_goto, 5);
    }

    public ThemeIconShapeLayoutBindingImpl(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ThemeIconShapeLayoutBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[5]);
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
