/*
 * Runs one of two actions picked by mode, so one Runnable class serves several posts from
 * LauncherSetting. Mode 0 restarts a looping animator and reposts the loop runnable on the
 * activity's handler. Any other mode tells the analytics agent the process is ending and then
 * kills the current process.
 */
package com.welrovan.os14.launcher;

import android.os.Process;

import com.umeng.analytics.MobclickAgent;

final class LauncherSetting$1 implements Runnable {
    public final int mode;
    final LauncherSetting setting;

    public LauncherSetting$1(LauncherSetting setting, int mode) {
        this.mode = mode;
        this.setting = setting;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> {
                // Restart the animation and schedule the next run in five seconds
                var launcherSetting = this.setting;
                if (LauncherSetting.getLoopAnimator(launcherSetting) != null) {
                    LauncherSetting.getLoopAnimator(launcherSetting).start();
                }
                // The repost happens even when the animator is null, so the loop keeps running and
                // tries again on the next tick.
                this.setting.mHandler.postDelayed(LauncherSetting.getLoopRunnable(this.setting), 5000L);
            }
            default -> {
                // The analytics call must come first, because killProcess ends the process and
                // nothing after it runs.
                MobclickAgent.onKillProcess(this.setting);
                Process.killProcess(Process.myPid());
            }
        }
    }
}
