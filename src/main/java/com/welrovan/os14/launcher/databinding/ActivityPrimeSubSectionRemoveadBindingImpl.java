package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ActivityPrimeSubSectionRemoveadBindingImpl extends ActivityPrimeSubSectionRemoveadBinding {
    public long mDirtyFlags = -1L;

    public ActivityPrimeSubSectionRemoveadBindingImpl(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 1, null, null));
    }

    private ActivityPrimeSubSectionRemoveadBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[0]);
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
