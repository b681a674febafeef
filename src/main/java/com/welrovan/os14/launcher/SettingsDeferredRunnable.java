/*
 * Runs deferred work for the settings screen and the launcher, chosen by type. Type 0 starts the
 * draw animation of the security and privacy preference when it is an AnimePreference. Type 1
 * initializes the IronSource SDK for interstitial ads, if an app key is found and AdManager is not
 * yet initialized. Any other type tells an AdRewardListener target that its ad closed.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.welrovan.os14.launcher.setting.sub.AnimePreference;
import com.welrovan.os14.launcher.util.AppUtil;

import bidding.AdInitListener;
import bidding.AdManager;
import rewardad.AdRewardListener;

import java.util.Objects;

public final class SettingsDeferredRunnable implements Runnable {
    public final int type;
    public final Object target;

    public SettingsDeferredRunnable(Object payload, int selector) {
        this.type = selector;
        this.target = payload;
    }

    @Override
    public final void run() {
        Object self = this.target;
        switch (this.type) {
            case 0:
                LauncherSetting setting = (LauncherSetting) self;
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                setting.getClass();
                // The row index depends on the launcher variant flags: 8 for creative or S10
                // builds, 7 for S20 or XDROID builds, and 9 otherwise.
                int childIndex = Utilities.IS_CREATIVE_LAUNCHER || Utilities.IS_S10_LAUNCHER ? 8 : (Utilities.IS_S20_LAUNCHER || Utilities.IS_XDROID_LAUNCHER) ? 7 : 9;
                setting.getListView().getChildAt(childIndex);
                if (setting.pref_common_security_and_privacy instanceof AnimePreference) {
                	((AnimePreference) setting.pref_common_security_and_privacy).addAnimeOnDraw();
                }
                break;
            case 1:
                Launcher launcher = (Launcher) self;
                BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
                launcher.getClass();
                // This branch does its work only when AppUtil.isPrimeAdRemove returns true for the
                // launcher.
                if (AppUtil.isPrimeAdRemove(launcher)) {
                    String appKey = "";
                    if (TextUtils.isEmpty(appKey)) {
                        // appKey starts empty, so it is read from the bidding_app_key entry of the
                        // private damixgg_pref preferences. If that entry is missing or empty,
                        // nothing is initialized.
                        appKey = launcher.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getString("bidding_app_key", "");
                    }
                    AdManager adManager = AdManager.getInstance();
                    IronSource.AD_UNIT[] adUnits = {IronSource.AD_UNIT.INTERSTITIAL};
                    adManager.getClass();
                    if (!AdManager.sInitialized && !TextUtils.isEmpty(appKey)) {
                        // AdManager is registered as the interstitial, offerwall and rewarded
                        // video listener before init, so it receives callbacks from the first
                        // event on. An exception from init is dropped, and nothing here sets
                        // AdManager.sInitialized.
                        IronSource.setLevelPlayInterstitialListener(adManager);
                        IronSource.setOfferwallListener(adManager);
                        IronSource.setLevelPlayRewardedVideoListener(adManager);
                        try {
                            IronSource.init(launcher, appKey, new AdInitListener(), adUnits);
                            Objects.toString(adUnits[0]);
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            default:
                // A null target makes this case do nothing.
                if (((AdRewardListener) self) != null) {
                    ((AdRewardListener) self).onAdClosed();
                    return;
                }
                break;
        }
    }
}
