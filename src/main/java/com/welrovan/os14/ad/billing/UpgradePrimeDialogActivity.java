package com.welrovan.os14.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ClickHandler;

import com.welrovan.os14.launcher.R;

/**
 * Offers the Prime upgrade. Purchases go through the billing stand-in, which answers that nothing
 * is bought, so this screen only informs; its box stops it from showing again.
 */
public class UpgradePrimeDialogActivity extends Activity {
    public CheckBox noShowCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(R.string.upgrade_prime_message);
        root.addView(message);
        noShowCheckBox = new CheckBox(this);
        noShowCheckBox.setText(R.string.upgrade_prime_no_show);
        root.addView(noShowCheckBox);
        Button close = new Button(this);
        close.setText(android.R.string.ok);
        close.setOnClickListener(new ClickHandler(this, 11));
        root.addView(close);
        setContentView(root);
    }
}
