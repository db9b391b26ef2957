/*
 * Runs one of two static BillingWrapper calls on a saved wrapper when executed as a Runnable. A
 * kind byte fixed at construction picks the call: kind 0 calls b, and every other value calls a.
 */
package unnamed;

import com.revenuecat.purchases.google.BillingWrapper;

public final class BillingWrapperTask implements Runnable {
    public final byte kind;
    public final BillingWrapper wrapper;

    public BillingWrapperTask(BillingWrapper billingWrapper, byte kind) {
        this.kind = kind;
        this.wrapper = billingWrapper;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        BillingWrapper billingWrapper = this.wrapper;
        // The byte is read once and not range-checked, so 1, 2 or any negative value all take the
        // default branch.
        switch (kind) {
            case 0:
                BillingWrapper.b(billingWrapper);
                return;
            default:
                BillingWrapper.a(billingWrapper);
                return;
        }
    }
}
