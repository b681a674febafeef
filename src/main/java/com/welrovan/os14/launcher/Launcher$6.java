/*
 * Runnable with three modes. Mode 0 sets the workspace header background's height to the display
 * cutout's top safe inset. Mode 1 recreates the activity, and any other mode shows the teaching
 * view.
 */
package com.welrovan.os14.launcher;

import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;

final class Launcher$6 implements Runnable {
    public final int mode;
    final Launcher owner;

    public Launcher$6(Launcher launcher, int mode) {
        this.mode = mode;
        this.owner = launcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // getRootWindowInsets returns null while the view is detached, and
                // getDisplayCutout exists only from API 28. The catch swallows the resulting
                // NullPointerException or NoSuchMethodError, so mode 0 then does nothing.
                try {
                    Launcher launcher = this.owner;
                    DisplayCutout cutout = launcher.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                    if (cutout != null) {
                        int topHeight = cutout.getSafeInsetTop();
                        // No cutout or a zero inset leaves the header height as it was.
                        if (topHeight > 0) {
                            View workspaceHeaderBackground = Launcher.getWorkspaceHeaderBackground(launcher);
                            ViewGroup.LayoutParams lp = workspaceHeaderBackground.getLayoutParams();
                            ((ViewGroup.MarginLayoutParams) lp).height = topHeight;
                            // The new height is set on the header's layout params, but the layout
                            // request goes to the workspace background view.
                            View workspaceBg = Launcher.getWorkspaceBackground(launcher);
                            workspaceBg.requestLayout();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Error | Exception e) {
                    return;
                }
            case 1:
                // recreate() tears down and rebuilds the activity, so views of owner should not be
                // used after this call.
                this.owner.recreate();
                return;
            default:
                this.owner.showTeachingView();
                return;
        }
    }
}
