/*
 * When run, reads the service from its owner at call time, calls V and then d0 with the stored
 * bundle and request, and returns d0's result.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class DelayedRequestTask implements Callable {
    public final byte kind;
    public final zzr request;
    public final Bundle params;
    public final RequestOwner owner;

    public DelayedRequestTask(RequestOwner requestOwner, zzr request, Bundle bundle, byte b) {
        this.kind = b;
        this.request = request;
        this.params = bundle;
        this.owner = requestOwner;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        Bundle bundle = this.params;
        zzr request = this.request;
        RequestOwner requestOwner = this.owner;
        // Both switch branches run the same steps, so the kind byte does not change what call
        // returns.
        switch (kind) {
            case 0:
                com.google.android.gms.measurement.internal.d service = requestOwner.service;
                service.V();
                return service.d0(bundle, request);
            default:
                com.google.android.gms.measurement.internal.d service2 = requestOwner.service;
                service2.V();
                return service2.d0(bundle, request);
        }
    }
}
