/*
 * Runs one of three deferred launcher jobs chosen by jobType, with jobAction cast to a different
 * type in each branch: opening launcher settings, initializing the Umeng SDK, or copying bundled
 * themes.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.util.FileUtil;
import com.umeng.commonsdk.UMConfigure;

public final class LauncherTaskRunnable implements Runnable {
    public final int jobType;
    public final Object jobAction;

    /**
     * The object comes before the type here, the reverse of the field order.
     */
    public LauncherTaskRunnable(Object object, int type) {
        this.jobType = type;
        this.jobAction = object;
    }

    @Override
    public final void run() {
        Object object = jobAction;
        switch (jobType) {
            case 0: {
                final Launcher launcher = ((Launcher$39) object).launcher;
                // getClass() acts as a null check on the launcher before the settings screen
                // opens.
                launcher.getClass();
                LauncherSetting.startLauncherSetting(launcher);
                break;
            }
            case 1: {
                Context context = LauncherLoadingTermsView.getHostContext((LauncherLoadingTermsView) ((LauncherModel$15) object).val$pn).getApplicationContext();
                // Uses the application context of the loading terms view's host; 1 is the device
                // type argument and null is the push secret.
                UMConfigure.init(context,1,null);
                break;
            }
            default: {
                BitmapDrawable backgroundIconBelow = Launcher.sBackgroundIconBelow;
                final Context context1 = (Context) object;
                // Any jobType other than 0 or 1, negatives included, reaches this branch and must
                // carry a Context; the three named themes are copied one after another.
                FileUtil.copyTheme(context1, "Black & purple gradient");
                FileUtil.copyTheme(context1, "Black & color");
                FileUtil.copyTheme(context1, "Black & white");
                break;
            }
        }
    }

}
