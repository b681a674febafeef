package bidding;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/** Marks the ad SDK ready once its set-up completes. */
public class AdInitListener implements InitializationListener {
    @Override
    public void onInitializationComplete() {
        AdManager.sInitialized = true;
    }
}
