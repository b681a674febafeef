// Stand-in for Google Play Billing's proxy activity of the alternative-billing dialog; never started here.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receiver of the dialog's result. */
    public ResultReceiver c;
}
