package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class LibClockWidgetLayoutBindingImpl extends LibClockWidgetLayoutBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.analog_clock, 1);
        sViewsWithIds.put(R.id.analog_clock_dail, 2);
    }

    public LibClockWidgetLayoutBindingImpl(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private LibClockWidgetLayoutBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (AnalogClock) bindings[1], (AnalogClock) bindings[2]);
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
