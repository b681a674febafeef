/*
 * Runnable that does one of two things based on mode. Mode 0 opens EditActivity from the held
 * activity. Any other mode reports the process kill to the analytics agent and then kills the
 * current process.
 */
package com.tortadex.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.umeng.analytics.MobclickAgent;

public final class ActivityKillRunnable implements Runnable {
    public final Activity activity;
    public final int mode;

    public ActivityKillRunnable(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, EditActivity.class));
                return;
            default:
                MobclickAgent.onKillProcess(this.activity);
                Process.killProcess(Process.myPid());
                return;
        }
    }
}
