/*
 * Runnable that reports removed components to the launcher when it runs. It forwards the package
 * name list, the app info list and the removed flag unchanged to bindComponentsRemoved.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;

final class Launcher$105 implements Runnable {
    final Launcher launcher;
    final ArrayList packageNames;
    final ArrayList appInfos;
    final boolean packageRemoved;

    public Launcher$105(Launcher launcher, ArrayList packageNames, ArrayList appInfos, boolean packageRemoved) {
        this.launcher = launcher;
        this.packageNames = packageNames;
        this.appInfos = appInfos;
        this.packageRemoved = packageRemoved;
    }

    @Override
    public final void run() {
        launcher.bindComponentsRemoved(packageNames, appInfos, packageRemoved);
    }
}
