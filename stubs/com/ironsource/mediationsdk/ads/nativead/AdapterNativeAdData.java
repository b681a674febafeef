// Stand-in for IronSource's AdapterNativeAdData (a loaded native ad's texts and images); ads never load here.
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
