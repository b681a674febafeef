// Stand-in for IronSource's AdapterNativeAdViewBinder (binds a native ad to its views); ads never load here.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}
