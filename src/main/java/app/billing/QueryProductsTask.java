/*
 * Requests ProductDetails for two SKU lists in one run. In-app SKUs are queried when their list is
 * non-empty, and ProductDetailsListener stores the answer in inAppDetails. Subscription SKUs are
 * queried only when the client's a("subscriptions") check returns 0, with an s_2 callback. An
 * empty list skips its request.
 */
package app.billing;


import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.s_2;


import java.util.ArrayList;
import java.util.List;

public final class QueryProductsTask implements Runnable {
    public final BillingManager billingManager;
    public final ProductDetailsResponseListener productDetailsListener;
    public final List inAppSkus;
    public final List subsSkus;

    public QueryProductsTask(BillingManager billingManager, ArrayList arrayList, ProductDetailsResponseListener productDetailsResponseListener, ArrayList arrayList2) {
        this.billingManager = billingManager;
        this.inAppSkus = arrayList;
        this.productDetailsListener = productDetailsResponseListener;
        this.subsSkus = arrayList2;
    }

    @Override
    public final void run() {
        ArrayList emptyList;
        List list = this.inAppSkus;
        // An empty in-app list sends no query, so ProductDetailsListener is not called and
        // inAppDetails keeps its old contents.
        if (!list.isEmpty()) {
            emptyList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                QueryProductDetailsParams.Product.Builder productParams = new QueryProductDetailsParams.Product.Builder();
                productParams.c = "inapp";
                productParams.b = (String) list.get(i);
                emptyList.add(productParams.a());
            }
            QueryProductDetailsParams.Builder taggedWrapper = new QueryProductDetailsParams.Builder();
            taggedWrapper.setProductList(emptyList);
            QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(taggedWrapper);
            // One query covers all in-app SKUs, each built as an inapp product.
            this.billingManager.billingClient.d(queryProductDetailsParams, new ProductDetailsListener(this));
        }
        List list2 = this.subsSkus;
        if (!list2.isEmpty()) {
            BillingManager billingManager = this.billingManager;
            // If this check returns anything but 0, the subscription SKUs are dropped with no
            // query and no callback.
            if (billingManager.billingClient.a("subscriptions").a == 0) {
                emptyList = new ArrayList();
                for (int i2 = 0; i2 < list2.size(); i2++) {
                    QueryProductDetailsParams.Product.Builder productParams2 = new QueryProductDetailsParams.Product.Builder();
                    productParams2.c = "subs";
                    productParams2.b = (String) list2.get(i2);
                    emptyList.add(productParams2.a());
                }
                QueryProductDetailsParams.Builder taggedWrapper2 = new QueryProductDetailsParams.Builder();
                taggedWrapper2.setProductList(emptyList);
                QueryProductDetailsParams queryProductDetailsParams2 = new QueryProductDetailsParams(taggedWrapper2);
                billingManager.billingClient.d(queryProductDetailsParams2, new s_2(this, 17));
            }
        }
    }
}
