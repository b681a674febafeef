package com.android.billingclient.api;

import android.text.TextUtils;

import java.util.ArrayList;

import app.billing.LaunchPurchaseTask;

/**
 * Kind 5: the product details queried for a LaunchPurchaseTask (b); the matching product goes into
 * the flow builder (c) and the flow is launched, or the failure is broadcast.
 */
public final class i0_2 implements ProductDetailsResponseListener, wallpaper.picker.CategoryCallback {
    public final int a;
    public final Object b;
    public final Object c;

    public i0_2(int kind, Object owner, Object value) {
        this.a = kind;
        this.b = owner;
        this.c = value;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, ArrayList productDetails) {
        LaunchPurchaseTask task = (LaunchPurchaseTask) this.b;
        BillingFlowParams.Builder builder = null;
        if (result.a == 0 && productDetails != null) {
            for (Object item : productDetails) {
                ProductDetails details = (ProductDetails) item;
                if (TextUtils.equals(task.sku, details.c)) {
                    BillingFlowParams.ProductDetailsParams.Builder params = new BillingFlowParams.ProductDetailsParams.Builder();
                    params.l(details);
                    ArrayList list = new ArrayList();
                    list.add(params.e());
                    builder = (BillingFlowParams.Builder) this.c;
                    builder.b = list;
                    break;
                }
            }
        }
        s_2.launch(task, builder);
    }

    /** Kind 6: the icon back download source for an application context. */
    public i0_2(android.content.Context context, int kind) {
        this(kind, context, null);
    }

    /** Kind 8: a category callback giving the delegate (b) each category that holds package c. */
    @Override
    public void onCategorySelected(wallpaper.picker.WallpaperCategory category) {
        if (category.supportsPackages() && category.containsPackage((String) c)) {
            ((wallpaper.picker.CategoryCallback) b).onCategorySelected(category);
        }
    }

    @Override
    public void reload() {
    }
}
