/*
 * Runs when the hint dialog from LauncherSetting$5 closes: it opens any pending setting, then
 * records the hint as dismissed.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

final class LauncherSetting$50$1 implements DialogInterface.OnDismissListener {
    final LauncherSetting$5 outer;

    public LauncherSetting$50$1(LauncherSetting$5 launcherSetting$5) {
        outer = launcherSetting$5;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LauncherSetting$5 launcherSetting$5 = this.outer;
        if (LauncherSetting.isSettingPending(launcherSetting$5.outer)) {
            LauncherSetting.openPendingSetting(launcherSetting$5.outer);
        }
        // The dismissed flag is set on every close, whether or not a setting was pending.
        LauncherSetting.setHintDialogDismissed(launcherSetting$5.outer, true);
    }
}
