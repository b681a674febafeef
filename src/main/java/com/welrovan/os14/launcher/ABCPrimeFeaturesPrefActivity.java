package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingListener;
import app.billing.BillingManager;

import com.welrovan.theme.store.RippleView;

import java.util.ArrayList;

/**
 * The prime features screen: Upgrade buys "os14_prime_all" (Folder$1, FolderActionRunnable), More offers opens the
 * single offers; payPending marks a purchase that was started and not yet shown by the store. A failed purchase
 * offers to restore it (Workspace$20).
 */
public class ABCPrimeFeaturesPrefActivity extends AppCompatActivity implements BillingListener {
    public BillingManager mBillingManager;
    public boolean payPending;
    private Workspace$20 mPurchaseFailReceiver;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ABCPrimeFeaturesPrefActivity.class));
    }

    public static boolean isPayPending(ABCPrimeFeaturesPrefActivity activity) {
        return activity.payPending;
    }

    public static void onPurchaseStart(ABCPrimeFeaturesPrefActivity activity) {
        activity.payPending = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(R.string.prime_dialog_message);
        list.addView(message);
        RippleView upgrade = new RippleView(this, null);
        TextView label = new TextView(this);
        label.setText(R.string.prime_dialog_upgrade);
        upgrade.addView(label);
        upgrade.setOnClickListener(v -> new Folder$1(this).onComplete(upgrade));
        list.addView(upgrade);
        TextView offers = new TextView(this);
        offers.setText(R.string.prime_more_offers);
        offers.setOnClickListener(v -> startActivity(new Intent(this, PrimeSubsectionActivity.class)));
        list.addView(offers);
        setContentView(list);
        mBillingManager = new BillingManager(this, this);
        mPurchaseFailReceiver = new Workspace$20(this, 1);
        registerReceiver(mPurchaseFailReceiver, new IntentFilter(getClass().getName()
                .concat("com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT")), RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mPurchaseFailReceiver);
        mBillingManager.endConnection();
        super.onDestroy();
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
    }
}
