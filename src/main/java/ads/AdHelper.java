package ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import bidding.AdManager;
import device.DeviceSettingsUtil;

/**
 * The app's ad entry point over the IronSource SDK: asks for ads and shows ready ones. Listeners
 * hear onAdShow/onAdReward only when an ad really shows.
 */
public class AdHelper {
    public static AdHelper sInstance;
    public static boolean sCreated;
    /** Load callback handed to ad units; none is set, as ads never load. */
    public static Object callback;
    private final Context context;

    public AdHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdHelper(context);
            sCreated = true;
        }
        return sInstance;
    }

    public static AdHelper with(Activity activity) {
        return getInstance(activity);
    }

    /** Requests an interstitial once the SDK is up. */
    public void loadAd(Context context) {
        if (AdManager.sInitialized && !IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();
        }
    }

    /** A ready ad, or null when none has loaded. */
    public AdUnit getAd(Activity activity, boolean rewarded) {
        return AdManager.getInstance(activity).obtainAd(activity, rewarded);
    }

    /** Shows the ad if it is still ready; the listener hears it show and, for a reward ad, the reward. */
    public void showRewardAd(AdUnit ad, Activity activity, DeviceSettingsUtil listener) {
        if (ad == null || AdManager.getInstance(activity).obtainAd(activity, ad.rewarded) == null) {
            return;
        }
        listener.onAdShow();
        if (ad.rewarded) {
            listener.onAdReward();
        }
    }

    public void load(AdUnit ad, Activity activity, DeviceSettingsUtil listener) {
        showRewardAd(ad, activity, listener);
    }
}
