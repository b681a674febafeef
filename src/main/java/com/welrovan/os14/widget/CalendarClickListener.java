/*
 * Opens a calendar app when the view is clicked, using the intent that AppUtil builds from the
 * widget launcher's package manager and starting it through the stored context. Any exception from
 * startActivity is swallowed, so when nothing can handle the intent the click simply does nothing.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.os14.launcher.util.AppUtil;

import app.widget2.QuickSettingsWidget;

public final class CalendarClickListener implements View.OnClickListener {

    public final QuickSettingsWidget widget;
    public final Context context;

    public CalendarClickListener(QuickSettingsWidget widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Intent intent = AppUtil.getCalenderIntent(widget.mLauncher.getPackageManager());
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
