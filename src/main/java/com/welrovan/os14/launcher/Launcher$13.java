/*
 * Runnable whose `mode` picks one launcher task: running a Cling$1 (built with mode 7) through the
 * launcher's task runner, binding updated packages and then the post-bind step, ending the process
 * after notifying analytics, or focusing the widgets view.
 */
package com.welrovan.os14.launcher;

import android.os.Process;

import com.umeng.analytics.MobclickAgent;

final class Launcher$13 implements Runnable {
    public final int mode;
    final Launcher launcher;

    public Launcher$13(Launcher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:{
                Cling$1 runnable = new Cling$1(this, 7);
                Launcher.runTask(launcher, runnable);
                break;
            }
            case 1:{
                // Packages are bound before afterPackagesBound runs, so that step sees them
                // already bound.
                launcher.bindPackagesUpdated(Launcher.getUpdatedPackages(launcher));
                 Launcher.afterPackagesBound(launcher);
                break;
            }
            case 2:{
                MobclickAgent.onKillProcess(launcher.getApplicationContext());
                // Analytics gets the application context first; killProcess ends this process, so
                // it has to come last.
                Process.killProcess(Process.myPid());
                break;
            }
            default: {
                launcher.mWidgetsView.requestFocus();
                break;
            }
        }
    }
}
