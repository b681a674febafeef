/*
 * Animation property that writes a Float value to a View's translation X; the target must be a
 * View and the value a Float.
 */
package com.welrovan.os14.launcher;

import android.util.Property;
import android.view.View;

final class Workspace$Direction$2 extends Property {
    public Workspace$Direction$2() {
        super(null, null);
    }

    @Override // android.util.Property
    public final void set(Object obj, Object value) {
        ((View) obj).setTranslationX(((Float) value).floatValue());
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        View view = (View) obj;
        return null;
    }
}
