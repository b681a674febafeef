/*
 * Handles a click by showing a rewarded ad through AdHelper, using an AdRewardAction in mode 0 as
 * the callback. Through that callback, a reward calls startDownload on the stored activity, and
 * showing the ad dismisses the stored dialog if it is still open.
 */
package app.theme.list;

import android.app.Application;
import android.view.View;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.theme.store.ThemeDownloadActivity;

import ads.AdHelper;
import ads.AdUnit;
import themestore.AdSupportApplication;

public final class DownloadDialogClickListener implements View.OnClickListener {
    public final DialogHolder dialog;
    public final Application application;
    public final ThemeDownloadActivity activity;
    public final AdUnit callback;

    public DownloadDialogClickListener(ThemeDownloadActivity activity, Application application, AdUnit callback, DialogHolder dialog) {
        this.activity = activity;
        this.application = application;
        this.callback = callback;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // The application must be a LauncherApplication, or the cast throws before the ad request.
        AdSupportApplication appBase = (AdSupportApplication) this.application;
        AdRewardAction adRewardAction = new AdRewardAction(0, this);
        ((LauncherApplication) appBase).getClass();
        AdHelper.getInstance(this.activity).showRewardAd(this.callback, this.activity, adRewardAction);
    }
}
