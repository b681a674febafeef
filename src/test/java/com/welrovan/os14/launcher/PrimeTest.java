package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.welrovan.os14.launcher.util.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Prime screens buy through the billing stand-in, which lists no products: the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PrimeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theBoundHomeScreenStartsTheAdsWithTheStoredKey() throws Exception {
        TestProcess.reset();
        app.getSharedPreferences("damixgg_pref", 0).edit().putString("bidding_app_key", "key").commit();
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_remove_ad", true).commit();
        bidding.AdManager.sInitialized = false;
        Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertTrue(bidding.AdManager.sInitialized);
    }

    @After
    public void clearPurchases() {
        BillingClientImpl.setPurchasesForTest(Collections.emptyList());
    }

    /** A device with the Play Store: its launcher entry and its billing service, which binds. */
    private void installStore() {
        ResolveInfo launch = new ResolveInfo();
        launch.activityInfo = new ActivityInfo();
        launch.activityInfo.packageName = "com.android.vending";
        launch.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending"), launch);
        ResolveInfo billing = new ResolveInfo();
        billing.serviceInfo = new ServiceInfo();
        billing.serviceInfo.packageName = "com.android.vending";
        billing.serviceInfo.name = "com.google.android.finsky.billing.iab.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending"), billing);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(billing.serviceInfo.packageName, billing.serviceInfo.name), new Binder());
    }

    private static List<Intent> failures(Application app, Class<?> screen) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ((screen.getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT").equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    @Test
    public void upgradeRunsThePurchaseFlowAgainstTheStoreTheUserStaysUnpaidAndMayRestore() {
        installStore();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        android.preference.Preference prime = setting.findPreference("pref_prime");
        prime.getOnPreferenceClickListener().onPreferenceClick(prime);
        ABCPrimeFeaturesPrefActivity screen = Robolectric.buildActivity(ABCPrimeFeaturesPrefActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.mBillingManager.ready);
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ABCPrimeFeaturesPrefActivity.isPayPending(screen));
        assertEquals("os14_prime_all", failures(app, ABCPrimeFeaturesPrefActivity.class).get(0).getStringExtra("key"));
        assertFalse(AppUtil.isPrimeUser(screen));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(screen.getString(R.string.charge_button_restore), failed.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void withoutThePlayStoreUpgradeOffersNoPurchase() {
        ABCPrimeFeaturesPrefActivity screen = Robolectric.setupActivity(ABCPrimeFeaturesPrefActivity.class);
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(ABCPrimeFeaturesPrefActivity.isPayPending(screen));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(failures(app, ABCPrimeFeaturesPrefActivity.class).isEmpty());
    }

    @Test
    public void aFailedOfferAsksToRestoreAndAnUnsignedPurchaseUnlocksNothing() throws Exception {
        installStore();
        ABCPrimeFeaturesPrefActivity prime = Robolectric.setupActivity(ABCPrimeFeaturesPrefActivity.class);
        ((ViewGroup) ((ViewGroup) prime.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        Intent next = shadowOf(prime).getNextStartedActivity();
        assertEquals(PrimeSubsectionActivity.class.getName(), next.getComponent().getClassName());
        PrimeSubsectionActivity offers = Robolectric.buildActivity(PrimeSubsectionActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        offers.activityPrimeSubSectionBinding.primeSubRemoveAd.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        BillingClientImpl.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"productId\":\"os14_prime_remove_ad\",\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t\"}",
                "c2lnbmF0dXJl")));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offers.mBillingManager.purchases.isEmpty());
        assertFalse(AppUtil.isPrimeAdRemove(app));
    }
}
