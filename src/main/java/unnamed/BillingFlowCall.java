/*
 * Callable that asks the connected billing service to start a purchase flow for one SKU and
 * returns the service's Bundle. The service handle is read under the client's lock. A null handle,
 * a dead binder or any other Exception is turned into an error Bundle built through zzc instead of
 * propagating.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.Callable;

public final class BillingFlowCall implements Callable {
    public final String sku;
    public final String skuType;
    public final com.android.billingclient.api.a client;
    public final int apiVersion;
    public final Bundle extras;

    public BillingFlowCall(com.android.billingclient.api.a billingClient, int i, String str, String str2, LaunchFlowParams params, Bundle bundle) {
        this.client = billingClient;
        this.apiVersion = i;
        this.sku = str;
        this.skuType = str2;
        this.extras = bundle;
    }

    @Override
    public final Object call() {
        Bundle result;
        com.android.billingclient.api.a billingClient = this.client;
        int i = this.apiVersion;
        String str = this.sku;
        String str2 = this.skuType;
        Bundle bundle = this.extras;
        try {
            zzam service;
            // Reading under the client's lock synchronizes this read with other code that holds
            // the same lock.
            synchronized (billingClient.a) {
                service = billingClient.i;
            }
            if (service == null) {
                // With no service connected, this returns a disconnected result tagged as reset to
                // null and makes no remote call.
                return zzc.zzd(BillingResults.SERVICE_DISCONNECTED, zzie.SERVICE_RESET_TO_NULL);
            }
            // Passes the API version, the package name taken from the client, the SKU, the SKU
            // type, a null argument and the extras.
            return service.zzg(i, billingClient.g.getPackageName(), str, str2, null, bundle);
        } catch (DeadObjectException e) {
            result = zzc.zze(BillingResults.SERVICE_DISCONNECTED, zzie.LAUNCH_BILLING_FLOW_EXCEPTION, BillingErrors.describe(e));
            return result;
        } catch (Exception e2) {
            result = zzc.zze(BillingResults.UNEXPECTED_ERROR, zzie.LAUNCH_BILLING_FLOW_EXCEPTION, BillingErrors.describe(e2));
            return result;
        }
    }
}
