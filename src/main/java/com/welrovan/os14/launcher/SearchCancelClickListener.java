package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

/**
 * Dialog click listener in {@link Launcher} that records the
 * {@code "click_desktop_search_cancel"} event and then dismisses the dialog.
 */
public final class SearchCancelClickListener implements DialogInterface.OnClickListener {

    public final Launcher launcher;

    public SearchCancelClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int view) {
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        // Records the event with the application context, then closes the dialog.
        com.bumptech.glide.d.x(launcher.getApplicationContext(), "click_desktop_search_cancel");
        dialogInterface.dismiss();
    }
}
