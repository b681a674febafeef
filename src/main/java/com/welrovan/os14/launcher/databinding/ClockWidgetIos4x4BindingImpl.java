package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.clock.ClockView;

public final class ClockWidgetIos4x4BindingImpl extends ClockWidgetIos4x4Binding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clock_second1, 1);
        sViewsWithIds.put(R.id.clock_second2, 2);
        sViewsWithIds.put(R.id.clock_second3, 3);
        sViewsWithIds.put(R.id.clock_second4, 4);
    }

    public ClockWidgetIos4x4BindingImpl(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ClockWidgetIos4x4BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ClockView) bindings[1], (ClockView) bindings[2], (ClockView) bindings[3], (ClockView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
