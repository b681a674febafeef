// Stand-in for Google Play Billing's client: connects, but lists no products and no purchases and launches no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import params.ClientOptions;

public final class BillingClientImpl {
    /** Purchases that queryPurchases reports; only tests add to it. */
    private static final ArrayList testPurchases = new ArrayList();

    /** 0 idle, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "stand-in";
    /** The stand-in listens to no Play broadcasts, so this stays null. */
    public BillingBroadcastManager d;
    public final Context e;
    public Object g;
    public BillingServiceConnection h;
    public ExecutorService B;
    /** Acknowledging is supported. */
    public boolean n = true;

    public BillingClientImpl(ClientOptions options, Context context, Object purchasesUpdatedListener) {
        this.e = context.getApplicationContext();
    }

    public static void setPurchasesForTest(List purchases) {
        synchronized (testPurchases) {
            testPurchases.clear();
            testPurchases.addAll(purchases);
        }
    }

    public boolean b() {
        return a == 2 && h != null;
    }

    /** isFeatureSupported: every feature once connected. */
    public BillingResult a(String feature) {
        return b() ? BillingResults.k : BillingResults.l;
    }

    /** launchBillingFlow: no product is ever available here. */
    public BillingResult c(Activity activity, BillingFlowParams params) {
        return b() ? new BillingResult(4) : BillingResults.l;
    }

    public void d(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(b() ? BillingResults.k : BillingResults.l, new ArrayList());
    }

    public void e(QueryPurchasesParams params, PurchasesUpdatedListener listener) {
        if (!b()) {
            listener.onPurchasesUpdated(BillingResults.l, new ArrayList());
            return;
        }
        synchronized (testPurchases) {
            listener.onPurchasesUpdated(BillingResults.k, new ArrayList(testPurchases));
        }
    }

    public void f(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(b() ? BillingResults.k : BillingResults.l, new ArrayList());
    }

    public Handler g() {
        return new Handler(Looper.getMainLooper());
    }

    public BillingResult i() {
        return BillingResults.l;
    }

    /** Runs task on the client's executor; onTimeout runs if it has not finished after timeoutMs. */
    public Future k(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            if (B == null) {
                B = Executors.newSingleThreadExecutor();
            }
            Future future = B.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95d));
            return future;
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** Log entries go nowhere. */
    public void l(zzga entry) {
    }

    public void m(zzga entry) {
    }
}
