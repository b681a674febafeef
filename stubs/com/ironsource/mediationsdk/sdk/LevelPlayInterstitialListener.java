// Stand-in for IronSource's LevelPlayInterstitialListener (the stand-in only ever reports a failed load).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayInterstitialListener {
    void onAdLoadFailed(IronSourceError error);
}
