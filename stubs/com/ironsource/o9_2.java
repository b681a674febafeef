// Stand-in for IronSource's native-ad holder, as the code names it: F() asks for a new ad, which never loads here;
// G() shows a loaded ad, so it is never reached.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;

public class o9_2 {
    public void F() {
    }

    public void G(AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }
}
