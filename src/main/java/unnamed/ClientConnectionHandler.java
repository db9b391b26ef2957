/*
 * Connection callback task that reports the connect outcome to its ServiceClient. Success is
 * passed to zzc.a as RESULT_SUCCESS. Failure either goes to a local fallback or is reported
 * through zzc.a and onConnectionFailed.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ClientConnectionHandler extends ConnectionCallbackTask {
    public final ServiceClient client;

    public ClientConnectionHandler(ServiceClient serviceClient, int i, Bundle bundle) {
        super(serviceClient, i, bundle);
        this.client = serviceClient;
    }

    @Override
    public final void handleFailure(ConnectionResult connectionResult) {
        ServiceClient client = this.client;
        // When the fallback is enabled and zzg holds, zzf(16) is called and neither zzc nor
        // onConnectionFailed sees the failure.
        if (client.enableLocalFallback() && client.zzg()) {
            client.zzf(16);
            return;
        }
        // zzc.a is called before the client's onConnectionFailed.
        client.zzc.a(connectionResult);
        client.onConnectionFailed(connectionResult);
    }

    @Override
    public final boolean handleSuccess() {
        ServiceClient client = this.client;
        client.zzc.a(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
