/*
 * Stops the font scan of the held UserFonts object whenever the dialog it is attached to gets
 * dismissed, for any reason.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

import com.welrovan.os14.launcher.data.UserFonts;

public final class FontScanStopListener implements DialogInterface.OnDismissListener {
    public final UserFonts userFonts;

    public FontScanStopListener(UserFonts userFonts) {
        this.userFonts = userFonts;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        userFonts.StopScaning();
    }
}
