/*
 * Opens SettingSwitchActivity on click, starting it from the toggle widget's launcher with the
 * fixed value 15 under the "WidgetId" extra.
 */
package com.welrovan.os14.widget;

import android.content.Intent;
import android.view.View;

import com.welrovan.os14.switchwidget.SettingSwitchActivity;

import app.widget2.QuickToggleWidget;

public final class SwitchSettingClickListener implements View.OnClickListener {

    public final QuickToggleWidget widget;

    public SwitchSettingClickListener(QuickToggleWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(widget.mLauncher, SettingSwitchActivity.class);
        intent.putExtra("WidgetId", 15);
        widget.mLauncher.startActivity(intent);
    }
}
