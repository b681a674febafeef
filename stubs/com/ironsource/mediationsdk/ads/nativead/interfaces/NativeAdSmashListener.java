// Stand-in for IronSource's NativeAdSmashListener: told that a native ad failed to load.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface NativeAdSmashListener {
    void onNativeAdLoadFailed(IronSourceError error);
}
