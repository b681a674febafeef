package com.welrovan.os14.launcher;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.billing.BillingListener;
import app.billing.BillingManager;

import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBinding;

import java.util.ArrayList;

/** The Prime offers: each row buys its product through the store; a failed purchase offers to restore it. */
public class PrimeSubsectionActivity extends AppCompatActivity implements BillingListener {
    /** The offer row the screen was opened for (intent extra "state"). */
    public static int state;
    public ActivityPrimeSubSectionBinding activityPrimeSubSectionBinding;
    public BillingManager mBillingManager;
    private Workspace$20 mPurchaseFailReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = getIntent().getIntExtra("state", 0);
        activityPrimeSubSectionBinding = DataBindingUtil.setContentView(this, R.layout.activity_prime_sub_section);
        activityPrimeSubSectionBinding.primeSubBack.setOnClickListener(new NavigationClickListener(this, 1));
        activityPrimeSubSectionBinding.primeSubAll.getRoot().setOnClickListener(v -> buy("os14_prime_all"));
        activityPrimeSubSectionBinding.primeSubRemoveAd.getRoot().setOnClickListener(v -> buy("os14_prime_remove_ad"));
        activityPrimeSubSectionBinding.primeSubUnlockTheme.getRoot().setOnClickListener(v -> buy("os14_prime_theme_wp"));
        activityPrimeSubSectionBinding.primeSubUnlockFeature.getRoot().setOnClickListener(v -> buy("os14_prime_settings"));
        mBillingManager = new BillingManager(this, this);
        mPurchaseFailReceiver = new Workspace$20(this, 1);
        registerReceiver(mPurchaseFailReceiver, new IntentFilter(getClass().getName()
                .concat("com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT")), RECEIVER_NOT_EXPORTED);
    }

    private void buy(String productId) {
        mBillingManager.queuePurchase(productId);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mPurchaseFailReceiver);
        mBillingManager.endConnection();
        super.onDestroy();
    }

    /** The restore dialog for a failed purchase is on screen. */
    public static void onCheckBillDialogShown(android.app.Activity activity) {
        com.bumptech.glide.d.x(activity, "check_bill_dialog_show");
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
    }
}
