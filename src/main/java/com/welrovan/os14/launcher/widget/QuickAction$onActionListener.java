package com.welrovan.os14.launcher.widget;

import android.view.View;

/** Told which action of an icon's long-press menu was tapped (actionId) and for which view. */
public interface QuickAction$onActionListener {
    void onActionClick(View view, int actionId, Object source);
}
