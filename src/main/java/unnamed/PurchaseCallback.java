/*
 * Two-argument callback for a purchase result. It logs a PurchaseEvent built from the product id
 * and the Boolean flag through the RevenueCat instance's analytics tracker. It then resumes the
 * waiting continuation with the shared Purchases instance.
 */
package unnamed;

import com.rentavo.presentation.revenue.RevenueCatInstance;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseCallback implements Function2 {

    public final RevenueCatInstance viewModel;
    public final String productId;
    public final z51 continuation;

    public PurchaseCallback(RevenueCatInstance revenueCatInstance, String str, z51 cancellableContinuation) {
        this.viewModel = revenueCatInstance;
        this.productId = str;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerInfo customerInfo = (CustomerInfo) obj;
        // The second argument must be a non-null Boolean; unboxing null would throw before
        // anything is tracked.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        PurchaseEvent activity = new PurchaseEvent(this.productId, booleanValue);
        this.viewModel.analyticsTracker.track(activity, null);
        Purchases sharedInstance = Purchases.Companion.getSharedInstance();
        // The continuation is resumed with the Purchases shared instance, not with the
        // CustomerInfo that was received, and only after tracking.
        this.continuation.resumeWith(sharedInstance);
        return Unit.INSTANCE;
    }
}
