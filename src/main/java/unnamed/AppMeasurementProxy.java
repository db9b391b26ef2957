/*
 * Sends measurement events across the binder given at construction: sendEvent takes a parcel from
 * the inherited zza, has zzbn.zzc write the event into it, and passes it to zzd with code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.measurement.internal.zzoq;

public final class AppMeasurementProxy extends zzbl implements MeasurementService {
    public AppMeasurementProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override
    public final void sendEvent(zzoq event) {
        Parcel parcel = zza();
        zzbn.zzc(parcel, event);
        zzd(2, parcel);
    }
}
