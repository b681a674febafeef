package com.welrovan.os14.launcher;

import android.content.DialogInterface;

import com.welrovan.os14.launcher.data.UserFonts;

/**
 * Dialog click listener shared by several dialogs:
 *
 * <ul>
 *   <li>{@code type=0} — delegates to
 *       {@code Launcher.onLongClickDialogConfirm(launcher, dialog)}</li>
 *   <li>{@code type=1} — delegates to
 *       {@code Launcher.onConfirmDialogClick(launcher, dialog)}</li>
 *   <li>otherwise — calls {@code userFonts.StopScaning()} then dismisses</li>
 * </ul>
 *
 * <p>For {@code type=0} and {@code type=1} the captured object is the
 * {@code Launcher} instance; otherwise it is the {@link UserFonts} instance.
 */
public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    /**
     * Must be a Launcher for types 0 and 1 and a UserFonts otherwise. A mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public LauncherDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int view) {
        switch (type) {
            case 0:
                Launcher mLauncherNew = (Launcher) target;
                // Types 0 and 1 never call dismiss() here; the delegates decide.
                Launcher.onLongClickDialogConfirm(mLauncherNew, dialogInterface);
                break;
            case 1:
                Launcher mLauncherNewer = (Launcher) target;
                Launcher.onConfirmDialogClick(mLauncherNewer, dialogInterface);
                break;
            default:
                ((UserFonts) target).StopScaning();
                // The scan is stopped before the dialog closes.
                dialogInterface.dismiss();
                break;
        }
    }
}
