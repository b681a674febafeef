package com.welrovan.os14.widget;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** The Wi-Fi icon of a quick-toggle widget: opens the Wi-Fi settings. */
public final class WifiIconClickListener implements View.OnClickListener {
    public final View widget;

    public WifiIconClickListener(View widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        try {
            widget.getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
        }
    }
}
