// Stand-in for IronSource's SDK object, as the code names it: there is no native ad manager, so no ad loads.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

public final class p_2 {
    private static final p_2 INSTANCE = new p_2();

    public static p_2 o() {
        return INSTANCE;
    }

    /** The native ad manager; none without the SDK. */
    public NativeManager i() {
        return null;
    }

    /** The placement of this name (the default one for null). */
    public Placement o(String name) {
        return new Placement(name == null ? "DefaultNative" : name);
    }

    public interface NativeManager {
        void a(LevelPlayNativeAd ad);

        void a(Placement placement);
    }
}
