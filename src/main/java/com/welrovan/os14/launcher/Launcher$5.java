/*
 * Click listener that either finishes a dialog or removes a guide view. Mode 0 opens launcher
 * settings, mode 1 removes a CenterSettingGuide from its parent, and any other mode starts the
 * rate flow. Modes 0 and other both dismiss the dialog afterwards.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

final class Launcher$5 implements View.OnClickListener {
    public final int mode;
    final Object owner;
    final Object dialog;

    /**
     * Mode 1 belongs to the other constructor, which stores a ViewGroup in dialog; this form works
     * with mode 0 or a value other than 1.
     */
    public Launcher$5(Activity activity, MaterialDialog materialDialog, int mode) {
        this.mode = mode;
        this.owner = activity;
        this.dialog = materialDialog;
    }

    public Launcher$5(ViewGroup viewGroup, CenterSettingGuide centerSettingGuide) {
        this.mode = 1;
        this.dialog = viewGroup;
        this.owner = centerSettingGuide;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // owner must be a Launcher here, while the rate branch needs only a Context.
                LauncherSetting.startLauncherSetting((Launcher) this.owner);
                ((MaterialDialog) this.dialog).dismiss();
                return;
            case 1:
                ((ViewGroup) this.dialog).removeView((CenterSettingGuide) this.owner);
                return;
            default:
                LauncherSetting.rate((Context) this.owner);
                ((MaterialDialog) this.dialog).dismiss();
                return;
        }
    }
}
