/*
 * On a long press, builds and shows a Material alert dialog over the launcher with a title, a
 * message in a plain TextView and two buttons. The positive button is a
 * LauncherDialogClickListener of type 0 on the same launcher, and the negative button is a
 * SearchCancelClickListener. Each long press creates a new dialog and new listeners.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Long-click listener in {@link Launcher} that opens a dialog with a
 * message text. The positive button delegates to
 * {@code Launcher.onLongClickDialogConfirm(launcher, dialog)}; the negative
 * button records the cancel event.
 */
public final class TitleLongClickListener implements View.OnLongClickListener {

    public final Launcher newLauncher;

    public TitleLongClickListener(Launcher launcher) {
        this.newLauncher = launcher;
    }

    @Override
    public final boolean onLongClick(View view) {
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        Launcher launcherNew = newLauncher;

        MaterialAlertDialogBuilder mam1 = new MaterialAlertDialogBuilder(launcherNew, 2132017559);

        mam1.setTitle(2131953490);

        TextView textView2 = new TextView(launcherNew);
        textView2.setText(launcherNew.getResources().getString(2131953488));
        textView2.setTextSize(15f);
        textView2.setPadding(20, 10, 10, 20);
        // Black text is set only when night mode is off; in night mode the TextView keeps its
        // default text color.
        if (!SettingData.getNightModeEnable(launcherNew)) {
            textView2.setTextColor(Color.BLACK);
        }
        mam1.setView(textView2);

        mam1.setPositiveButton(2131953489, new LauncherDialogClickListener(launcherNew, 0));

        mam1.setNegativeButton(2131951841, new SearchCancelClickListener(launcherNew)).show();

        // Returning false tells the framework the long click was not consumed.
        return false;
    }
}
