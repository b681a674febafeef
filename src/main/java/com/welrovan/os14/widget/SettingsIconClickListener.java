package com.welrovan.os14.widget;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** The settings icon of a quick-toggle widget: opens the system settings. */
public final class SettingsIconClickListener implements View.OnClickListener {
    public final View widget;

    public SettingsIconClickListener(View widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        try {
            widget.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
        }
    }
}
