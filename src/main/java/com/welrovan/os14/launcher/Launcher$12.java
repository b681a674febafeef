/*
 * Runnable whose `mode` picks one launcher task: binding the common favourite apps and then
 * running the verifier, hiding the notification bar, reporting the process kill to analytics and
 * ending the process, or posting work to the UI thread.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.os.Process;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

final class Launcher$12 implements Runnable {
    public final int mode;
    final Launcher launcher;

    public Launcher$12(Launcher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:{
                // Reads the provider's shared static list at run time, so the bind sees whatever
                // that list holds then.
                final ArrayList<ComponentName> commonFavorite = LauncherProvider.mCommonFavorite;
                launcher.bindCommonItems(commonFavorite);
                Launcher.getVerifier(launcher).verityApplication();
                break;
            }
            case 1:{
                launcher.hideNotificationBar();
                break;
            }
            case 2:{
                // Analytics is told first because killProcess on this process's own pid ends
                // execution.
                MobclickAgent.onKillProcess(launcher);
                Process.killProcess(Process.myPid());
                break;
            }
            default: {
                // Any mode other than 0–2 posts a DragView$5, built with mode 5, to the UI thread.
                launcher.runOnUiThread(new DragView$5(this, 5));
                break;
            }
        }
    }
}
