package com.android.billingclient.api;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingManager;
import app.billing.LaunchPurchaseTask;
import app.billing.QueryProductsTask;
import app.blur.TaskRunnable;

/**
 * Billing callbacks chosen by kind a for the owner b: 17 caches subscription product details of a
 * QueryProductsTask, 18 hands in-app purchases to the BillingManager, 19 launches a
 * LaunchPurchaseTask's flow with the queried SkuDetails.
 */
public final class s_2 implements ProductDetailsResponseListener, PurchasesUpdatedListener, SkuDetailsResponseListener,
        com.tortadex.colorpicker.ColorPickerDialog.OnColorSelectedListener, android.view.View.OnClickListener {
    public final int a;
    public final Object b;

    public s_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, ArrayList productDetails) {
        QueryProductsTask task = (QueryProductsTask) this.b;
        synchronized (task.billingManager.subsDetails) {
            task.billingManager.subsDetails.clear();
            task.billingManager.subsDetails.addAll(productDetails);
        }
        task.productDetailsListener.onProductDetailsResponse(result, productDetails);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        BillingManager.handlePurchasesUpdated((BillingManager) ((TaskRunnable) this.b).target, result, purchases);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, ArrayList skuDetails) {
        BillingFlowParams.Builder builder = null;
        if (result.a == 0 && skuDetails != null && !skuDetails.isEmpty()) {
            builder = new BillingFlowParams.Builder();
            builder.c = new ArrayList(skuDetails.subList(0, 1));
        }
        launch((LaunchPurchaseTask) this.b, builder);
    }

    /** Launches the flow when there is something to buy; otherwise, or when it fails, broadcasts the failure. */
    public static void launch(LaunchPurchaseTask task, BillingFlowParams.Builder builder) {
        BillingManager manager = task.manager;
        BillingResult result = builder == null ? null : manager.billingClient.c(manager.activity, builder.a());
        BillingManager.reportProcessingResult(manager, result);
        if (result != null && result.a == 0) {
            return;
        }
        Intent intent = new Intent(manager.activity.getClass().getName()
                .concat("com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"))
                .setPackage("com.welrovan.os14.launcher");
        intent.putExtra("key", task.sku);
        manager.activity.sendBroadcast(intent);
    }

    /** Kind 7: the breath-light color picked for a SettingClickListener's index; it shows on the listener's image. */
    @Override
    public void onColorSelected(int color) {
        app.rgblight.SettingClickListener listener = (app.rgblight.SettingClickListener) this.b;
        ((int[]) listener.target)[listener.index] = color;
        ((android.widget.ImageView) listener.extra).setColorFilter(color);
    }

    /** Kind 9: the icon-pack tab of a MineTabActivity opens its page. */
    @Override
    public void onClick(android.view.View view) {
        com.welrovan.theme.store.MineTabActivity activity = (com.welrovan.theme.store.MineTabActivity) this.b;
        activity.setCurrentTab(activity.pages.indexOf(activity.iconPackView));
    }
}
