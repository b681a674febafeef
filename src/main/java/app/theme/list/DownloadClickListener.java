/*
 * Handles a click by asking the AdHelper singleton to show a rewarded ad for the given AdUnit
 * inside the ThemeDownloadActivity. A RewardAdListener wrapped around this object is passed as the
 * ad callback. The activity, application and dialog holder are kept on public fields so that this
 * listener object can still reach them.
 */
package app.theme.list;

import android.app.Application;
import android.view.View;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.theme.store.ThemeDownloadActivity;

import ads.AdHelper;
import ads.AdUnit;
import themestore.AdSupportApplication;

public final class DownloadClickListener implements View.OnClickListener {
    public final DialogHolder dialogListener;
    public final Application application;
    public final ThemeDownloadActivity activity;
    public final AdUnit callback;

    public DownloadClickListener(ThemeDownloadActivity activity, Application application, AdUnit callback, DialogHolder dialogListener) {
        this.activity = activity;
        this.application = application;
        this.callback = callback;
        this.dialogListener = dialogListener;
    }

    public final void onClick(View view) {
        // These casts need the application to be a LauncherApplication. With any other type,
        // onClick throws ClassCastException before an ad is requested.
        AdSupportApplication appBase = (AdSupportApplication) this.application;
        RewardAdListener rewardAdListener = new RewardAdListener(this);
        ((LauncherApplication) appBase).getClass();
        AdHelper.getInstance(this.activity).showRewardAd(this.callback, this.activity, rewardAdListener);
    }
}
