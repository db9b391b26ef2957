/*
 * Declares the billing operations an implementation must provide: acknowledging and consuming
 * purchases, querying product details and purchases, starting purchase flows, handling a purchase
 * update and ending the connection. The three purchase-flow methods return a BillingOutcome
 * directly, while acknowledge, consume and both queries hand their result to a listener argument
 * instead.
 */
package unnamed;

import android.app.Activity;

public abstract class BillingClientAdapter {
    public abstract void acknowledgePurchase(AcknowledgeRequest params, AcknowledgeListener listener);

    public abstract BillingOutcome createPurchaseFlow(Activity activity, PurchaseFlowRequest params, com.revenuecat.purchases.google.c listener);

    public abstract BillingOutcome createPurchaseFlowForSku(String productId);

    public abstract void consumePurchase(ConsumeRequest params, ConsumeListener listener);

    public abstract void endConnection();

    public abstract void handlePurchaseUpdate(PurchasesResult purchasesResult);

    public abstract BillingOutcome launchPurchaseFlow(Activity activity, PurchaseFlowParams flowParams);

    public abstract void queryProductDetailsAsync(ProductDetailsQueryParams params, com.revenuecat.purchases.google.usecase.a listener);

    public abstract void queryPurchasesAsync(PurchasesQueryParams params, com.revenuecat.purchases.google.usecase.a listener);
}
