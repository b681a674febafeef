package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class ActivityPrimeSubSectionBindingImpl extends ActivityPrimeSubSectionBinding {
    public long mDirtyFlags = -1L;
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"activity_prime_sub_section_all", "activity_prime_sub_section_removead", "activity_prime_sub_section_unlock_theme", "activity_prime_sub_section_unlock_feature"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.activity_prime_sub_section_all, R.layout.activity_prime_sub_section_removead, R.layout.activity_prime_sub_section_unlock_theme, R.layout.activity_prime_sub_section_unlock_feature});
        sViewsWithIds.put(R.id.prime_sub_back, 5);
    }

    public ActivityPrimeSubSectionBindingImpl(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPrimeSubSectionBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (ImageView) bindings[5], (ActivityPrimeSubSectionAllBinding) bindings[1], (ActivityPrimeSubSectionRemoveadBinding) bindings[2], (ActivityPrimeSubSectionUnlockThemeBinding) bindings[3], (ActivityPrimeSubSectionUnlockFeatureBinding) bindings[4]);
        setContainedBinding(this.primeSubAll);
        setContainedBinding(this.primeSubRemoveAd);
        setContainedBinding(this.primeSubUnlockTheme);
        setContainedBinding(this.primeSubUnlockFeature);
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
