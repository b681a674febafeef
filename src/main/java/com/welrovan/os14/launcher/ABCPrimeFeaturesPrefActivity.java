package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManager;

/** The prime features screen; payPending marks a purchase that was started and not yet shown by the store. */
public class ABCPrimeFeaturesPrefActivity extends AppCompatActivity {
    public BillingManager mBillingManager;
    public boolean payPending;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ABCPrimeFeaturesPrefActivity.class));
    }

    public static boolean isPayPending(ABCPrimeFeaturesPrefActivity activity) {
        return activity.payPending;
    }

    public static void onPurchaseStart(ABCPrimeFeaturesPrefActivity activity) {
        activity.payPending = true;
    }
}
