/*
 * Click listener whose action is set by the mode given at construction. Modes 0 and 1 post a
 * Folder$9 action, tagged 7 or 8, on the owner's window handler after
 * Launcher.SCALE_ANIMATION_DELAYED. Any other mode opens all apps at once.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.view.View;

final class Launcher$41 implements View.OnClickListener {
    public final int mode;
    final Launcher owner;

    public Launcher$41(Launcher launcher, int mode) {
        this.mode = mode;
        this.owner = launcher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Folder$9 action = new Folder$9(this, 7);
                Activity activity = this.owner;
                activity.getWindow().getDecorView().getHandler().removeCallbacks(action);
                // getHandler() on the decor view returns null while the view is detached, so these
                // branches assume the owner's window is attached.
                activity.getWindow().getDecorView().getHandler().postDelayed(action, Launcher.SCALE_ANIMATION_DELAYED);
                return;
            }
            case 1: {
                Folder$9 action = new Folder$9(this, 8);
                Activity activity = this.owner;
                activity.getWindow().getDecorView().getHandler().removeCallbacks(action);
                activity.getWindow().getDecorView().getHandler().postDelayed(action, Launcher.SCALE_ANIMATION_DELAYED);
                return;
            }
            default:
                // Reached for every mode other than 0 and 1, with both flags passed as true.
                this.owner.showAllApps(true, true);
                return;
        }
    }
}
