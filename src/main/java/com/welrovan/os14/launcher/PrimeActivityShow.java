package com.welrovan.os14.launcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingListener;
import app.billing.BillingManager;

import java.util.ArrayList;

/** The Prime offer: its button buys "os14_prime_all" through the store. */
public class PrimeActivityShow extends AppCompatActivity implements BillingListener {
    public BillingManager mBillingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button buy = new Button(this);
        buy.setText(R.string.prime_dialog_upgrade);
        buy.setOnClickListener(new Folder$3(this, 2));
        setContentView(buy);
        mBillingManager = new BillingManager(this, this);
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
        if (!purchases.isEmpty()) {
            Toast.makeText(this, R.string.bought_ok, Toast.LENGTH_SHORT).show();
        }
    }
}
