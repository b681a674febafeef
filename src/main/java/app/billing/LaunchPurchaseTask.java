/*
 * Launches the purchase screen for one SKU, choosing between two detail models. When the client's
 * a("fff") check is not 0 it uses cached SkuDetails; otherwise it uses cached ProductDetails. With
 * the needed details cached, it builds BillingFlowParams and calls c on the client with the
 * manager's activity. Without them, it starts a details query whose callback receives this task
 * (and, for products, the builder) and returns without launching. Any code other than 0 from a
 * launch sends a package-limited failure broadcast carrying the SKU; on the product path, a SKU
 * missing from non-empty caches does too.
 */
package app.billing;


import android.content.Intent;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.s_2;


import java.util.ArrayList;

public final class LaunchPurchaseTask implements Runnable {
    public final BillingManager manager;
    public final String sku;
    /**
     * The constructor fixes this at inapp. It selects inAppDetails on the product path and is the
     * type sent by both detail queries.
     */
    public final String skuType;

    public LaunchPurchaseTask(BillingManager billingManager, String str) {
        this.manager = billingManager;
        this.sku = str;
        this.skuType = "inapp";
    }

    @Override
    public final void run() {
        BillingManager billingManager = this.manager;
        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
        boolean found = false;
        // Without the "fff" feature, launch with cached SkuDetails or query them first
        if (billingManager.billingClient.a("fff").a != 0) {
            // A non-empty subsSkuDetails is the only list searched, even for an in-app SKU.
            // Example: subs cache holds x and the SKU y sits in inAppSkuDetails, so nothing
            // matches and a query follows.
            if (billingManager.subsSkuDetails.size() > 0) {
                // Holding the lock keeps SkuDetailsResponseHandler from replacing the contents
                // during the scan.
                synchronized (billingManager.subsSkuDetails) {
                    for (int i3 = 0; i3 < billingManager.subsSkuDetails.size(); i3++) {
                        if (TextUtils.equals(this.sku, ((SkuDetails) billingManager.subsSkuDetails.get(i3)).a())) {
                            SkuDetails skuDetails = (SkuDetails) billingManager.subsSkuDetails.get(i3);
                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.add(skuDetails);
                            builder.c = arrayList3;
                            found = true;
                            break;
                        }
                    }
                }
            } else if (billingManager.inAppSkuDetails.size() > 0) {
                synchronized (billingManager.inAppSkuDetails) {
                    for (int i4 = 0; i4 < billingManager.inAppSkuDetails.size(); i4++) {
                        if (TextUtils.equals(this.sku, ((SkuDetails) billingManager.inAppSkuDetails.get(i4)).a())) {
                            SkuDetails skuDetails2 = (SkuDetails) billingManager.inAppSkuDetails.get(i4);
                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.add(skuDetails2);
                            builder.c = arrayList3;
                            found = true;
                            break;
                        }
                    }
                }
            }
            if (found) {
                BillingResult result = billingManager.billingClient.c(billingManager.activity, builder.a());
                // The show-success event goes out before the result is checked, so failed launches
                // log it too.
                com.bumptech.glide.d.x(billingManager.activity, "click_pay_show_gpui_success");
                BillingManager.reportProcessingResult(billingManager, result);
                // Only code 0 counts as success. Any other code, for example 1, which the report
                // maps to USER_CANCELED, leads to the failure broadcast.
                if (result.a == 0) {
                    return;
                }
                // The action is the activity's class name plus a fixed suffix, and the intent is
                // limited to one package, so only receivers in that package listening for this
                // exact action get it.
                Intent intent = new Intent(billingManager.activity.getClass().getName()
                        .concat("com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"))
                        .setPackage("com.welrovan.os14.launcher");
                intent.putExtra("key", this.sku);
                billingManager.activity.sendBroadcast(intent);
                return;
            }
            // Nothing cached matched, so SkuDetails are requested for this single SKU; any launch
            // is left to the s_2 callback.
            ArrayList arrayList4 = new ArrayList();
            arrayList4.add(this.sku);
            ArrayList skuList = new ArrayList(arrayList4);
            String type = this.skuType;
            BillingClientImpl billingClient = billingManager.billingClient;
            if (type == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
            skuDetailsParams.b = type;
            skuDetailsParams.c = skuList;
            billingClient.f(skuDetailsParams, new s_2(this, 19));
            return;
        }
        // Both product caches are empty, so this SKU's ProductDetails are queried and the builder
        // is handed to the i0_2 callback instead of launching now.
        if (billingManager.inAppDetails.isEmpty() && billingManager.subsDetails.isEmpty()) {
            ArrayList arrayList2 = new ArrayList();
            QueryProductDetailsParams.Product.Builder productParams = new QueryProductDetailsParams.Product.Builder();
            productParams.c = TextUtils.equals("inapp", this.skuType) ? "inapp" : "subs";
            productParams.b = this.sku;
            arrayList2.add(productParams.a());
            QueryProductDetailsParams.Builder taggedWrapper = new QueryProductDetailsParams.Builder();
            taggedWrapper.setProductList(arrayList2);
            QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(taggedWrapper);
            billingManager.billingClient.d(queryProductDetailsParams, new i0_2(5, this, builder));
            return;
        }
        boolean equals = TextUtils.equals(this.skuType, "inapp");
        String str2 = this.sku;
        BillingResult result = null;
        BillingFlowParams build = null;
        if (equals) {
            for (int i = 0; i < billingManager.inAppDetails.size(); i++) {
                ProductDetails productDetails = (ProductDetails) billingManager.inAppDetails.get(i);
                // Matches on the product's c field; the first match builds the params and ends the
                // scan.
                if (TextUtils.equals(str2, productDetails.c)) {
                    ArrayList arrayList = new ArrayList();
                    BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = new BillingFlowParams.ProductDetailsParams.Builder();
                    productDetailsParams.l(productDetails);
                    productDetails.toString();
                    arrayList.add(productDetailsParams.e());
                    builder.b = new ArrayList<>(arrayList);
                    build = builder.a();
                    break;
                }
            }
        } else {
            for (int i2 = 0; i2 < billingManager.subsDetails.size(); i2++) {
                ProductDetails productDetails3 = (ProductDetails) billingManager.subsDetails.get(i2);
                if (TextUtils.equals(str2, productDetails3.c)) {
                    ArrayList arrayList = new ArrayList();
                    BillingFlowParams.ProductDetailsParams.Builder productDetailsParams2 = new BillingFlowParams.ProductDetailsParams.Builder();
                    productDetailsParams2.l(productDetails3);
                    // When e_2.y accepts h, the first offer's token is set; an empty token throws
                    // IllegalArgumentException instead of launching without one.
                    if (com.bumptech.glide.e_2.y(productDetails3.h)) {
                        String offerToken = ((ProductDetails.SubscriptionOfferDetails) productDetails3.h.get(0)).a;
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        productDetailsParams2.b = offerToken;
                    }
                    productDetails3.toString();
                    arrayList.add(productDetailsParams2.e());
                    builder.b = new ArrayList<>(arrayList);
                    build = builder.a();
                    break;
                }
            }
        }
        // build stays null when no cached product matches, and then no launch happens and result
        // stays null.
        if (build != null) {
            result = billingManager.billingClient.c(billingManager.activity, build);
        }
        // Still sent when nothing was launched; reportProcessingResult ignores the null result,
        // and the check below then sends the failure broadcast. Example: SKU x with inAppDetails
        // holding only y sends a broadcast with key x.
        com.bumptech.glide.d.x(billingManager.activity, "click_pay_show_gpui_success");
        BillingManager.reportProcessingResult(billingManager, result);
        if (result != null && result.a == 0) {
            return;
        }
        Intent intent = new Intent(billingManager.activity.getClass().getName()
                .concat("com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"))
                .setPackage("com.welrovan.os14.launcher");
        intent.putExtra("key", this.sku);
        billingManager.activity.sendBroadcast(intent);
    }
}
