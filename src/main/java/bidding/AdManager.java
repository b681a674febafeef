package bidding;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import ads.AdUnit;

/** Holds the IronSource state: set up once, listens to its ad events and hands out ready ads. */
public class AdManager implements LevelPlayInterstitialListener, OfferwallListener, LevelPlayRewardedVideoListener {
    public static volatile boolean sInitialized;
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static AdManager getInstance(Context context) {
        return getInstance();
    }

    /** A ready ad of the kind asked for, or null when the SDK has none. */
    public AdUnit obtainAd(Activity activity, boolean rewarded) {
        if (!sInitialized) {
            return null;
        }
        if (rewarded ? IronSource.isRewardedVideoAvailable() : IronSource.isInterstitialReady()) {
            return new AdUnit(rewarded ? "Rewarded_Video" : "Interstitial", rewarded);
        }
        return null;
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
    }
}
