/*
 * Adapts AnalyticsEventLogger calls onto a remote event listener, passing the two strings, the
 * bundle and the long unchanged to zze.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementEventForwarder implements AnalyticsEventLogger {
    public final zzcy eventListener;
    public final AppMeasurementDynamiteService service;

    public MeasurementEventForwarder(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcy eventListener) {
        this.service = appMeasurementDynamiteService;
        this.eventListener = eventListener;
    }

    @Override // unnamed.AnalyticsEventLogger
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        try {
            this.eventListener.zze(str, str2, bundle, j);
        } catch (RemoteException e) {
            MeasurementRuntime runtime = this.service.a;
            if (runtime != null) {
                MeasurementLogger logger = runtime.logger;
                // The logger is checked for initialisation before its error channel is used.
                MeasurementRuntime.checkInitialized(logger);
                logger.errorChannel.log(e, "Event listener threw exception");
            }
        }
    }
}
