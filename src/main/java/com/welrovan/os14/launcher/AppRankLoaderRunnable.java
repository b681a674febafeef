/*
 * Runs one of two background jobs for the launcher, picked by type. Type 0 hands a
 * ThemeDataLoaderRunnable with type 1 to the background executor, which takes that runnable's ad
 * loading branch. Any other type rebuilds the shared list of common apps. It reads ranked package
 * names and resolves the first matching activity of each installed package. It then replaces
 * LauncherModel.sCommonAppsCN with the results, in rank order.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import wallpaper.BackgroundExecutorKt;

public final class AppRankLoaderRunnable implements Runnable {

    public final int type;
    public final Launcher launcher;

    public AppRankLoaderRunnable(Launcher launcher, int type) {
        this.type = type;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Launcher launcher = this.launcher;
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                launcher.getClass();
                BackgroundExecutorKt.execute(new ThemeDataLoaderRunnable(launcher, 1));
                break;
            default:
                comPkgRank(this.launcher);
                break;
        }
    }

    private static void comPkgRank(Launcher localLauncher) {
        ArrayList<String> rankPackges;
        ArrayList firstMatchsList;
        List firstMatchesList;
        rankPackges = FileUtil.readAssetsRankPkgFile(localLauncher);
        // When the asset file yields no names, twelve built-in package names are used instead, and
        // their order here is their rank.
        if (rankPackges.size() == 0) {
            rankPackges.add("com.facebook.katana");
            rankPackges.add("com.twitter.android");
            rankPackges.add("com.whatsapp");
            rankPackges.add("com.tencent.mm");
            rankPackges.add("com.tencent.mobileqq");
            rankPackges.add("jp.naver.line.android");
            rankPackges.add("com.skype.rover");
            rankPackges.add("com.kakao.talk");
            rankPackges.add("com.instagram.android");
            rankPackges.add("com.android.vending");
            rankPackges.add("com.google.android.gm");
            rankPackges.add("com.evernote");
        }

        firstMatchsList = new ArrayList();
        // A package that is not installed, has no matching activity or throws during lookup is
        // skipped without leaving a gap, and only the first returned activity of a package is
        // used. For example, if the second of three packages is missing, the result holds two
        // components: the first and the third.
        for (String recommendPkg : rankPackges) {
            try {
                firstMatchesList = AllAppsList.findActivitiesForPackage(localLauncher, recommendPkg);
                if (firstMatchesList.size() > 0) {
                    firstMatchsList.add(new ComponentName(((ResolveInfo) firstMatchesList.get(0)).activityInfo.packageName, ((ResolveInfo) firstMatchesList.get(0)).activityInfo.name));
                }
            } catch (Exception e) {

            }
        }
        // The list is built outside the lock and swapped in with clear and addAll while holding
        // it. Code that also locks on sCommonAppsCN therefore never sees it half filled.
        synchronized (LauncherModel.sCommonAppsCN) {
            LauncherModel.sCommonAppsCN.clear();
            LauncherModel.sCommonAppsCN.addAll(firstMatchsList);
        }
    }
}
