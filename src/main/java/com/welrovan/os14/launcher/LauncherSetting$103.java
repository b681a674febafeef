/*
 * Dialog key listener that finishes the settings activity on any key while an active instance
 * exists, and returns false so the dialog still handles the key itself.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class LauncherSetting$103 implements DialogInterface.OnKeyListener {
    final LauncherSetting setting;

    public LauncherSetting$103(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (LauncherSetting.getActiveInstance() != null) {
            this.setting.finish();
        }
        return false;
    }
}
