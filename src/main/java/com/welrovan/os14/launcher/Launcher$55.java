/*
 * Runnable with two modes fixed by its constructor. Mode 0 splits a string with
 * UIUtil.initStringData and takes the first part as a flag. It then runs two item passes over the
 * workspace and two over the apps drawer, handing missCount to each. Mode 1 snaps the workspace to
 * a screen unless IS_IOS_LAUNCHER is set and posts a follow-up runnable 500 ms later.
 */
package com.welrovan.os14.launcher;

import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;
import com.welrovan.os14.launcher.util.UIUtil;

import java.util.HashSet;

final class Launcher$55 implements Runnable {
    public final int mode;
    final Launcher owner;
    final int missCount;
    final Object flag;

    /**
     * Mode 0 form: str is the string to split and i is the count handed to each pass.
     */
    public Launcher$55(Launcher launcher, String str, int i) {
        this.mode = 0;
        this.owner = launcher;
        this.flag = str;
        this.missCount = i;
    }

    /**
     * Mode 1 form: i is the page to snap to and runnable runs after the delay.
     */
    public Launcher$55(Launcher launcher, int i, Runnable runnable) {
        this.mode = 1;
        this.owner = launcher;
        this.missCount = i;
        this.flag = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Launcher launcher;
        switch (this.mode) {
            case 0:
                launcher = this.owner;
                Workspace workspace = launcher.mWorkspace;
                String invalidAppIds = (String) this.flag;
                int i = this.missCount;
                // The workspace and the drawer are each null-checked on their own, so a missing
                // one does not stop the other.
                if (workspace != null) {
                    if (invalidAppIds != null) {
                        String[] strArray = UIUtil.initStringData(invalidAppIds);
                        // Fewer than two parts updates nothing. With two or more, only the first
                        // is used; a split into "a" and "b" gives flag "a".
                        if (strArray.length >= 2) {
                            String flag = strArray[0];
                            // Each surface gets its own key and set, so container ids from the
                            // workspace never mix with the drawer's.
                            PackageKey packageKey = new PackageKey(null);
                            HashSet hashSet = new HashSet();
                            // Both passes over a surface share hashSet, so the second pass (false)
                            // sees what the first (true) put in it.
                            workspace.mapOverItems(true, new Workspace$27(i, workspace, packageKey, flag, hashSet));
                            workspace.mapOverItems(false, new Workspace$28(i, workspace, packageKey, flag, hashSet));
                        }
                    }
                }
                AppsCustomizePagedView appsCustomizePagedView = launcher.mAppsCustomizeContent;
                if (appsCustomizePagedView != null) {
                    if (invalidAppIds != null) {
                        String[] strArray2 = UIUtil.initStringData(invalidAppIds);
                        if (strArray2.length >= 2) {
                            String flag2 = strArray2[0];
                            PackageKey packageKey2 = new PackageKey(null);
                            HashSet hashSet2 = new HashSet();
                            appsCustomizePagedView.mapOverItems(true, new AppsCustomizePagedView$8(i, appsCustomizePagedView, packageKey2, flag2, hashSet2));
                            // The drawer's second pass reuses Workspace$27 with the drawer as its
                            // view, where the workspace used Workspace$28.
                            appsCustomizePagedView.mapOverItems(false, new Workspace$27(i, appsCustomizePagedView, packageKey2, flag2, hashSet2));
                        }
                    }
                }
                return;
            default:
                launcher = this.owner;
                Workspace workspace2 = launcher.mWorkspace;
                Runnable runnable = (Runnable) this.flag;
                int currentScreen = this.missCount;
                if (workspace2 != null) {
                    // The snap is skipped in that mode, but the runnable is still posted.
                    if (!Utilities.IS_IOS_LAUNCHER) {
                        workspace2.snapToPage(currentScreen);
                    }
                    // If mWorkspace is null, neither the snap nor the runnable happens.
                    launcher.mWorkspace.postDelayed(runnable, 500);
                    return;
                }
                return;
        }
    }
}
