/*
 * Tests an object with a rule chosen by the kind given at construction. Kind 0 accepts map entries
 * with a non-null value. Kinds 1 and 2 accept NodeBean items whose IconMarkBean resource tag
 * equals "dec" or "back". Any other kind accepts only null. and, or and negate keep the default
 * Predicate behaviour for every kind, so they combine with test as usual.
 */
package com.android.customization.model.color;

import android.text.TextUtils;

import com.android.customization.model.decorator.IconMarkBean;
import com.welrovan.os14.launcher.ItemInfo;
import com.lib.request.NodeBean;

import java.util.function.Predicate;

import java.util.Map;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
        }
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
        }
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) obj).getValue() != null;
            case 1:
                // getResources() must return an IconMarkBean or the cast throws. TextUtils.equals
                // treats a null tag as unequal to the fixed string, so such items are rejected.
                return TextUtils.equals("dec", (((IconMarkBean) ((NodeBean) obj).getResources()).tag));
            case 2:
                return TextUtils.equals(((IconMarkBean) ((NodeBean) obj).getResources()).tag, "back");
            default:
                // Any other kind, negatives included, accepts only null; a non-null argument that
                // is not an ItemInfo throws ClassCastException.
                return (ItemInfo) obj == null;
        }
    }
}
