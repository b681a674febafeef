// Stand-in for the IronSource (LevelPlay) ads SDK: init completes, but no ad is ever ready and every load reports no fill.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    private static LevelPlayInterstitialListener interstitialListener;

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /** No offerwall is ever shown, so the listener is never called. */
    public static void setOfferwallListener(OfferwallListener listener) {
    }

    /** No rewarded video is ever available, so no reward comes. */
    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
    }

    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void loadInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(new IronSourceError(509, "No ads to show")));
        }
    }
}
