// Stand-in for IronSource's LevelPlayNativeAd: placement name a, placement b, listener c, manager d (none: the
// ad never loads), ad data e, view binder f, set-up flag g.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.p_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    public String a;
    public Placement b;
    public NativeAdLoadListener c;
    public p_2.NativeManager d;
    public Object e;
    public Object f;
    public final AtomicBoolean g = new AtomicBoolean(false);
}
