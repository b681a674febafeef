/*
 * Forwards a click on the toggle widget by calling tap on the WifiObserved instance obtained for
 * the widget's launcher; what the tap changes is left entirely to WifiObserved.
 */
package com.welrovan.os14.widget;

import android.view.View;

import com.welrovan.os14.launcher.util.WifiObserved;

import app.widget2.QuickToggleWidget;

public final class WifiTapClickListener implements View.OnClickListener {

    public final QuickToggleWidget widget;

    public WifiTapClickListener(QuickToggleWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        WifiObserved wifiObserved =
                WifiObserved.getWifiObserved(widget.mLauncher);
        wifiObserved.tap();
    }
}
