/*
 * Runs one of two deferred UI jobs chosen by jobType and keeps the view that posted it as invoker.
 * Type 0 starts the all-features purchase: if the Play Store app can be launched, it either shows
 * a toast that the user is already premium, or starts the purchase, posts a follow-up task ten
 * seconds later and queues the purchase. Without the store it shows a dialog and logs an event.
 * Every other type removes the folder from the drag layer.
 */
package com.welrovan.os14.launcher;

import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.Toast;

import device.DeviceSettingsUtil;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.theme.store.RippleView;

public final class FolderActionRunnable implements Runnable {

    public final int jobType;
    public final Object jobAction;
    public final ViewGroup invoker;

    public FolderActionRunnable(ViewGroup invoker, int jobType, Object jobAction) {
        this.jobType = jobType;
        this.jobAction = jobAction;
        this.invoker = invoker;
    }

    @Override
    public final void run() {
        final ViewGroup publisher = this.invoker;
        Object callback = this.jobAction;
        switch (jobType) {
            case 0:
                final Folder$1 folderCallback = (Folder$1) callback;
                final ABCPrimeFeaturesPrefActivity featuresActivity = (ABCPrimeFeaturesPrefActivity) folderCallback.this$0;
                boolean installedFromGg = false;
                try {
                    PackageManager packageManager = featuresActivity.getPackageManager();
                    // The Play Store counts as present only when com.android.vending has a launch
                    // intent; a null package manager or any exception counts as absent.
                    if (packageManager != null && packageManager.getLaunchIntentForPackage("com.android.vending") != null) {
                        installedFromGg = true;
                    }
                } catch (Exception e) {
                    installedFromGg = false;
                }
                if (installedFromGg) {
                    // With no billing manager, neither a toast nor a purchase happens.
                    if (featuresActivity.mBillingManager != null) {
                        if (AppUtil.isPrimeUser(featuresActivity)) {
                            Toast.makeText(featuresActivity, R.string.prime_already_premium_tip, Toast.LENGTH_SHORT).show();
                        } else {
                            // onPurchaseStart runs before the follow-up is posted and before the
                            // purchase is queued.
                            ABCPrimeFeaturesPrefActivity.onPurchaseStart(featuresActivity);
                            // The follow-up runs 10000 ms later on the invoker, which must be a
                            // RippleView or the cast fails.
                            final Runnable action = new Launcher$37(folderCallback, 1);
                            ((RippleView) publisher).postDelayed(action, 10000L);
                            featuresActivity.mBillingManager.queuePurchase("os14_prime_all");
                        }
                    }
                } else {
                    DeviceSettingsUtil.createNoPlayStoreDialog(featuresActivity).show();
                    com.bumptech.glide.d.x(featuresActivity, "click_pay_no_gp");
                }
                break;
            default:
                boolean useS10Folder = Folder.USE_S10_FOLDER;
                final Folder folder = (Folder) callback;
                // getClass() throws for a null folder before removal; the invoker must be a
                // DragLayer.
                folder.getClass();
                ((DragLayer) publisher).removeView(folder);
                break;
        }
    }
}
