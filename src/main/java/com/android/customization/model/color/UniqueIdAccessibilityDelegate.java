/*
 * Accessibility delegate that adds a fixed unique id to a view's node info, on top of the default
 * node setup.
 */
package com.android.customization.model.color;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class UniqueIdAccessibilityDelegate extends View.AccessibilityDelegate {

    public final String uniqueId;

    public UniqueIdAccessibilityDelegate(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // setUniqueId exists only from API 33, so older devices keep the default node info without
        // an id.
        if (Build.VERSION.SDK_INT >= 33) {
            accessibilityNodeInfo.setUniqueId(this.uniqueId);
        }
    }
}
