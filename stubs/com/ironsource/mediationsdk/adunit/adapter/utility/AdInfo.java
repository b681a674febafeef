// Stand-in for IronSource's AdInfo (no ad is ever loaded, so none is made).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
}
