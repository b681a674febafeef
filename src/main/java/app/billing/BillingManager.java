/*
 * Keeps one billing client per Activity. The constructor creates the client and starts binding at
 * once. queuePurchase runs a LaunchPurchaseTask right away or hands it to another startConnection,
 * and endConnection tears the binding down and drops the client. Purchase results go through
 * handlePurchasesUpdated into processPurchases, which checks each purchase, starts acknowledgment
 * where needed, appends it to purchases and notifies the BillingListener; toasts and entitlement
 * flags come after that. The four detail lists are caches that LaunchPurchaseTask reads, and
 * ProductDetailsListener and SkuDetailsResponseHandler refill some of them while holding that
 * list's lock.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.effect.ResourceHelpers;
import http.AppHelper;
import params.AcknowledgeRequest;
import params.ClientOptions;
import tasks.TaskRunnable;

import com.android.billingclient.api.AcknowledgeTask;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingBroadcastReceiver;
import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.AcknowledgeTimeout;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.android.wallpaper.module.PurchaseListener;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.welrovan.os14.launcher.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BillingManager {
    /**
     * Serves as the Context for the client, toasts, preferences, analytics events and failure
     * broadcasts; the constructor rejects null.
     */
    public final Activity activity;
    /**
     * endConnection sets this to null; processPurchases and handlePurchasesUpdated check for that
     * null before using it.
     */
    public BillingClientImpl billingClient;
    public final BillingListener listener;
    /**
     * When true, queuePurchase runs its task immediately on the calling thread instead of going
     * through startConnection first.
     */
    public boolean ready;
    /**
     * Collects every verified purchase that processPurchases sees; nothing here clears it, so each
     * listener notification also carries the entries from earlier calls.
     */
    public final ArrayList purchases = new ArrayList();
    /**
     * In-app ProductDetails. ProductDetailsListener replaces them as a whole, and
     * LaunchPurchaseTask searches them because its skuType is inapp.
     */
    public final ArrayList inAppDetails = new ArrayList();
    /**
     * Subscription ProductDetails; LaunchPurchaseTask only queries details itself when both this
     * list and inAppDetails are empty.
     */
    public final ArrayList subsDetails = new ArrayList();
    /**
     * SkuDetails for in-app items, replaced by SkuDetailsResponseHandler under this list's lock;
     * LaunchPurchaseTask searches it only while subsSkuDetails is empty.
     */
    public final ArrayList inAppSkuDetails = new ArrayList();
    /**
     * SkuDetails for subscriptions; while it is non-empty, it is the only list LaunchPurchaseTask
     * searches on its SkuDetails path.
     */
    public final ArrayList subsSkuDetails = new ArrayList();
    /**
     * False by default. It gates both the toasts and the entitlement updates in
     * handlePurchasesUpdated, so while it is false only processPurchases runs.
     */
    public boolean showToast = false;

    /**
     * Does nothing unless the client still exists and billingResult.a is 0. Example: one purchase
     * that passes the checks and whose a() contains the first SKU string marks the prime purchase
     * and shows buy_success_and_enjoy. If no entry matches that string, the loop runs to the end
     * and shows buy_success_tip.
     */
    public static void handlePurchasesUpdated(BillingManager billingManager, BillingResult billingResult, List list) {
        if (billingManager.billingClient != null && billingResult.a == 0) {
            billingManager.processPurchases(billingResult, list);
            if (billingManager.showToast) {
                Activity activity = billingManager.activity;
                if (activity != null) {
                    int i = 0;
                    Toast makeText;
                    while (true) {
                        // Reaching the end means no purchase hit the first SKU case, so the
                        // generic success toast is the one shown after the loop.
                        if (i >= list.size()) {
                            makeText = Toast.makeText(activity, R.string.buy_success_tip, 1);
                            break;
                        }
                        Purchase purchase = (Purchase) list.get(i);
                        // A purchase counts only if isVerified passes, purchaseState in c is not 4
                        // and it is acknowledged; a missing acknowledged field counts as true and
                        // a missing purchaseState as 1.
                        if (isVerified(purchase) && purchase.c.optInt("purchaseState", 1) != 4 && purchase.c.optBoolean("acknowledged", true)) {
                            // This match ends the scan at once, so later purchases in the list are
                            // not examined and their flags are not set.
                            if (purchase.a().contains("os14_prime_all")) {
                                LauncherPrimeUtil.markPurchased(activity);
                                makeText = Toast.makeText(activity, R.string.buy_success_and_enjoy, 1);
                                break;
                            }
                            // Neither of these two cases stops the loop, so the year case shows
                            // its own toast and the generic buy_success_tip still follows after
                            // the loop.
                            if (purchase.a().contains("os14_prime_remove_ad")) {
                                // commit() writes synchronously, so the flag is stored before the
                                // next purchase is examined.
                                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_remove_ad", true).commit();
                            } else if (purchase.a().contains("os_launcher_pro_year")) {
                                LauncherPrimeUtil.setSubscribed(activity, true);
                                Toast.makeText(activity, R.string.buy_success_and_enjoy, 1).show();
                            }
                        }
                        i++;
                    }
                    makeText.show();
                    return;
                }
            }
        } else {
            int i = billingResult.a;
        }
    }

    /**
     * Checks the same a and b fields of the purchase that processPurchases checks, using d.G; an
     * IOException is logged and the purchase is then treated as unverified.
     */
    private static boolean isVerified(Purchase purchase) {
        try {
            return com.bumptech.glide.d.G(purchase.a, purchase.b);
        } catch (IOException e) {
            Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    /**
     * The fields are assigned before the null check, so a null activity throws
     * IllegalArgumentException before any client exists; otherwise binding starts immediately with
     * a TaskRunnable holding this manager.
     */
    public BillingManager(Activity activity, BillingListener billingListener) {
        this.activity = activity;
        this.listener = billingListener;
        ClientOptions clientOptions = new ClientOptions();
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new BillingClientImpl(clientOptions, activity, this);
        startConnection(new TaskRunnable(this, 14));
    }

    // Ends the billing client connection and releases its service binding
    public final void endConnection() {
        BillingClientImpl billingClient = this.billingClient;
        // Runs only when a client exists and b() is true; otherwise the client reference is left
        // in place.
        if (billingClient != null && billingClient.b()) {
            BillingClientImpl client = this.billingClient;
            client.m(BillingLogger.c(12));
            try {
                // Both calls use the holder's own context a, not the client's context e.
                if (client.d != null) {
                    BillingBroadcastManager receiverHolder = client.d;
                    BillingBroadcastReceiver receiver = receiverHolder.d;
                    Context context = receiverHolder.a;
                    receiver.b(context);
                    receiverHolder.e.b(context);
                }
                if (client.h != null) {
                    BillingServiceConnection connection = client.h;
                    Object lock = connection.a;
                    // c and b change together inside a block locked on a, so code that
                    // synchronizes on the same object never sees one changed without the other.
                    synchronized (lock) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                // Unbinding needs both h and g. g is cleared afterwards either way, but h only
                // when the unbind happens.
                if (client.h != null && client.g != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.h);
                    client.h = null;
                }
                client.g = null;
                ExecutorService service = client.B;
                if (service != null) {
                    // shutdownNow interrupts running tasks and drops queued ones, and the field is
                    // cleared so a later teardown skips it.
                    service.shutdownNow();
                    client.B = null;
                }
            } catch (Exception e) {
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // State 3 is set even if teardown threw, and startConnection treats 3 as a closed
                // client that cannot bind again.
                client.a = 3;
            }
            // With this field null, processPurchases skips acknowledgment and
            // handlePurchasesUpdated returns without processing.
            this.billingClient = null;
        }
    }

    /**
     * Sends click_pay_not_show_gpui_has_resp with the result name under type. A null result sends
     * nothing, and any Exception or Error from the analytics call is swallowed.
     */
    public static void reportNotShownResult(BillingManager billingManager, BillingResult billingResult) {
        String str;
        if (billingResult != null) {
            // Codes without a case fall to ERROR; for example, 6 and 9 both report ERROR.
            switch (billingResult.a) {
                case -3:
                    str = "SERVICE_TIMEOUT";
                    break;
                case -2:
                    str = "FEATURE_NOT_SUPPORTED";
                    break;
                case -1:
                    str = "SERVICE_DISCONNECTED";
                    break;
                case 0:
                    str = "OK";
                    break;
                case 1:
                    str = "USER_CANCELED";
                    break;
                case 2:
                    str = "SERVICE_UNAVAILABLE";
                    break;
                case 3:
                    str = "BILLING_UNAVAILABLE";
                    break;
                case 4:
                    str = "ITEM_UNAVAILABLE";
                    break;
                case 5:
                    str = "DEVELOPER_ERROR";
                    break;
                case 7:
                    str = "ITEM_ALREADY_OWNED";
                    break;
                case 8:
                    str = "ITEM_NOT_OWNED";
                    break;
                case 12:
                    str = "NETWORK_ERROR";
                    break;
                default:
                    str = "ERROR";
                    break;
            }
            Activity activity = billingManager.activity;
            HashMap map = ResourceHelpers.singletonMap("type", str);
            try {
                MobclickAgent.onEvent(activity, "click_pay_not_show_gpui_has_resp", map);
            } catch (Exception | Error unused) {
            }
        }
    }

    /**
     * Uses the same mapping as reportNotShownResult but sends click_pay_processing_has_resp.
     * LaunchPurchaseTask calls it after each launch attempt and passes null when nothing was
     * launched, which sends no event.
     */
    public static void reportProcessingResult(BillingManager billingManager, BillingResult billingResult) {
        String str;
        if (billingResult != null) {
            switch (billingResult.a) {
                case -3:
                    str = "SERVICE_TIMEOUT";
                    break;
                case -2:
                    str = "FEATURE_NOT_SUPPORTED";
                    break;
                case -1:
                    str = "SERVICE_DISCONNECTED";
                    break;
                case 0:
                    str = "OK";
                    break;
                case 1:
                    str = "USER_CANCELED";
                    break;
                case 2:
                    str = "SERVICE_UNAVAILABLE";
                    break;
                case 3:
                    str = "BILLING_UNAVAILABLE";
                    break;
                case 4:
                    str = "ITEM_UNAVAILABLE";
                    break;
                case 5:
                    str = "DEVELOPER_ERROR";
                    break;
                case 7:
                    str = "ITEM_ALREADY_OWNED";
                    break;
                case 8:
                    str = "ITEM_NOT_OWNED";
                    break;
                case 12:
                    str = "NETWORK_ERROR";
                    break;
                default:
                    str = "ERROR";
                    break;
            }
            Activity activity = billingManager.activity;
            HashMap map = ResourceHelpers.singletonMap("type", str);
            try {
                MobclickAgent.onEvent(activity, "click_pay_processing_has_resp", map);
            } catch (Exception | Error unused) {
            }
        }
    }

    /**
     * Handles only a result whose a is 0; with a null list the listener is still notified with the
     * purchases gathered so far.
     */
    public final void processPurchases(BillingResult billingResult, List list) {
        if (billingResult.a == 0) {
            ArrayList purchases = this.purchases;
            if (list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    String originalJson = purchase.a;
                    String signature = purchase.b;
                    boolean z = false;
                    try {
                        z = com.bumptech.glide.d.G(originalJson, signature);
                    } catch (IOException e2) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e2);
                    }
                    // A purchase that fails verification is skipped entirely: it is not
                    // acknowledged, not added and not reported.
                    if (!z) {
                        purchase.toString();
                        continue;
                    }
                    JSONObject jSONObject = purchase.c;
                    // Acknowledgment is tried only when the state is not 4 and acknowledged is
                    // present and false; a missing flag counts as already acknowledged.
                    if (jSONObject.optInt("purchaseState", 1) != 4 && !jSONObject.optBoolean("acknowledged", true)) {
                        // Prefers token and falls back to purchaseToken. org.json optString
                        // returns an empty string rather than null when both are missing, so that
                        // case reaches the isEmpty branch below.
                        String purchaseToken = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeRequest acknowledgeRequest = new AcknowledgeRequest();
                        acknowledgeRequest.purchaseToken = purchaseToken;
                        BillingClientImpl billingClient = this.billingClient;
                        if (billingClient != null) {
                            PurchaseListener purchaseListener = new PurchaseListener(8);
                            zzga logEntry;
                            // Each refusal is logged with its own code: 2 when b() is false, 26
                            // for an empty token, 27 when n is false and 25 when k returns null.
                            // None of them stops the purchase from being added below.
                            if (!billingClient.b()) {
                                logEntry = BillingLogger.a(2, 3, BillingResults.l);
                                billingClient.l(logEntry);
                            } else if (TextUtils.isEmpty(acknowledgeRequest.purchaseToken)) {
                                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                logEntry = BillingLogger.a(26, 3, BillingResults.i_2);
                                billingClient.l(logEntry);
                            } else if (billingClient.n) {
                                // The acknowledgment is handed to k with 30000L and an
                                // AcknowledgeTimeout; this method checks only for a null return
                                // and never reads the acknowledgment outcome.
                                if (billingClient.k(new AcknowledgeTask(billingClient, acknowledgeRequest, purchaseListener), 30000L,
                                        new AcknowledgeTimeout(billingClient, purchaseListener), billingClient.g()) == null) {
                                    logEntry = BillingLogger.a(25, 3, billingClient.i());
                                    billingClient.l(logEntry);
                                }
                            } else {
                                logEntry = BillingLogger.a(27, 3, BillingResults.b);
                                billingClient.l(logEntry);
                            }
                        }
                    }
                    purchase.toString();
                    // Added whether or not acknowledgment was started.
                    purchases.add(purchase);
                }
            }
            // Passes the shared purchases list itself, not a copy, so the listener sees later
            // appends.
            this.listener.onPurchasesUpdated(purchases);
        }
    }

    /**
     * When ready is false, the task travels to startConnection inside an AppHelper, so whether it
     * runs depends on that setup callback.
     */
    public final void queuePurchase(String str) {
        LaunchPurchaseTask launchPurchaseTask = new LaunchPurchaseTask(this, str);
        if (this.ready) {
            launchPurchaseTask.run();
        } else {
            startConnection(launchPurchaseTask);
        }
    }

    // Binds to the Play Store billing service and reports the setup result to the runnable's listener
    public final void startConnection(Runnable runnable) {
        BillingClientImpl billingClient = this.billingClient;
        AppHelper stateListener = new AppHelper(this, runnable, false);
        BillingResult setupResult;
        // Already connected, so the listener gets BillingResults.k right away without rebinding.
        if (billingClient.b()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.m(BillingLogger.c(6));
            setupResult = BillingResults.k;
        } else {
            int state = billingClient.a;
            // Failure code for the log entry: 39 when the bind is refused, 40 for a wrong package
            // or missing name, 41 when nothing resolves, and it stays 1 when the first match has
            // no serviceInfo.
            int reason = 1;
            zzga logEntry;
            // State 1 means a bind is in progress, so a second call reports BillingResults.d and does not
            // bind again.
            if (state == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                setupResult = BillingResults.d;
                logEntry = BillingLogger.a(37, 6, setupResult);
            } else if (billingClient.a != 3) {
                // Set to 1 before binding so a second call during the bind takes the branch above;
                // each failure path below puts it back to 0.
                billingClient.a = 1;
                zzb.zzj("BillingClient", "Starting in-app billing setup.");
                // Stored in h before any check, so it stays set even when binding fails;
                // endConnection unbinds only when g is also set.
                billingClient.h = new BillingServiceConnection(billingClient, stateListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only services of the Play Store package that answer the bind action are
                // considered, and only the first one is examined.
                List<ResolveInfo> list = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                if (list != null && !list.isEmpty()) {
                    ServiceInfo serviceInfo = list.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        // Rejects a resolved service that belongs to another package or has no
                        // class name.
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            bindIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind returns early,
                            // and the setup result then comes through the BillingServiceConnection connection instead
                            // of the call below.
                            if (billingClient.e.bindService(bindIntent, billingClient.h, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                            reason = 39;
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                            reason = 40;
                        }
                    }
                } else {
                    reason = 41;
                }
                // Back to state 0 so that a later startConnection can try again; the listener gets
                // BillingResults.c for each of these failures.
                billingClient.a = 0;
                zzb.zzj("BillingClient", "Billing service unavailable on device.");
                setupResult = BillingResults.c;
                logEntry = BillingLogger.a(reason, 6, setupResult);
            } else {
                zzb.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                setupResult = BillingResults.l;
                logEntry = BillingLogger.a(38, 6, setupResult);
            }
            billingClient.l(logEntry);
        }
        // Every path that did not return after a successful bind reports here, synchronously on
        // the caller's thread.
        stateListener.onBillingSetupFinished(setupResult);
    }
}
