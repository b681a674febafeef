/*
 * Receives font-scan progress from UserFonts and updates the scan dialog. msg.obj carries the
 * worker args and arg1 selects what to update. When the scan ends, it resets the font list
 * preference if results were saved, then closes the dialog if it is still showing. The no-argument
 * Handler constructor binds to the looper of the thread that creates it.
 */
package com.welrovan.os14.launcher;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.os14.launcher.data.UserFonts$WorkerArgs;

final class LauncherSetting$40$1 extends Handler {
    final LauncherSetting$4 outer;
    final TextView pkgnameTextView;
    final TextView countTextView;
    final AlertDialog dialog;

    public LauncherSetting$40$1(LauncherSetting$4 outer, TextView pkgnameTextView, TextView countTextView, AlertDialog dialog) {
        super();
        this.outer = outer;
        this.pkgnameTextView = pkgnameTextView;
        this.countTextView = countTextView;
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The cast runs before the switch, so every message's obj must be a UserFonts$WorkerArgs
        // or null. Any other type throws ClassCastException. arg1 values other than 1, 2 and 3 are
        // ignored.
        UserFonts$WorkerArgs workerArgs = (UserFonts$WorkerArgs) msg.obj;
        // arg1: 1 = package scanned, 2 = count updated, 3 = scan finished
        switch (msg.arg1) {
            case 1 -> this.pkgnameTextView.setText(workerArgs.PkgName);
            case 2 -> {
                // Reuses the count string that started at zero. A PkgCount of 12 fills its
                // placeholder with 12.
                String string = this.outer.setting.getString(2131953271, workerArgs.PkgCount);
                TextView textView = this.countTextView;
                textView.setText(string);
            }
            case 3 -> {
                // The font list is rebuilt only when the scan saved results and the preference
                // exists.
                if (workerArgs.isSave && LauncherSetting.getFontListPreference(this.outer.setting) != null) {
                    LauncherSetting.getFontListPreference(this.outer.setting).resetArrayList();
                }
                AlertDialog alertDialog = this.dialog;
                if (alertDialog != null) {
                    try {
                        // Checking isShowing skips a dialog the user already dismissed. Any
                        // exception from dismissing is dropped.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
