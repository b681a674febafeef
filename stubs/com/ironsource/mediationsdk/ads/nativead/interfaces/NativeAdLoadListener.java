// Stand-in for IronSource's NativeAdLoadListener.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface NativeAdLoadListener {
    void onAdLoaded(LevelPlayNativeAd ad, AdInfo info);

    void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);
}
