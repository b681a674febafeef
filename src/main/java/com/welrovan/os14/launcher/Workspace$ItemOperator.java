/*
 * Callback that takes a view and its ItemInfo; its implementations update badges item by item.
 */
package com.welrovan.os14.launcher;

import android.view.View;

public interface Workspace$ItemOperator {
    void evaluate(View view, ItemInfo itemInfo);
}
