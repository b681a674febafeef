// Stand-in for IronSource's native ad adapter: a load never finds an ad and reports the failure.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.json.JSONObject;

public final class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener, String adUnitId) {
        listener.onNativeAdLoadFailed(new IronSourceError(509, "No ads to show"));
    }
}
