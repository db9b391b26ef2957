/*
 * Binder callback stub that receives upload batches from the measurement service and passes them
 * to a waiting thread through a shared AtomicReference. The transact handler accepts only code 2:
 * it unparcels the batches and calls onUploadBatchesReceived. That method logs the batch count,
 * stores the batches and wakes every thread waiting on the reference's monitor.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbm;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.measurement.internal.zzoq;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends zzbm implements UploadBatchesCallback {
    public final AtomicReference resultReference;
    public final MeasurementServiceClient owner;

    public UploadBatchesCallbackStub(MeasurementServiceClient client, AtomicReference atomicReference) {
        this.resultReference = atomicReference;
        this.owner = client;
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other transaction code is reported back as not handled by returning false.
        if (i != 2) {
            return false;
        }
        zzoq zzoqVar = (zzoq) zzbn.zzb(parcel, zzoq.CREATOR);
        zzbn.zzf(parcel);
        onUploadBatchesReceived(zzoqVar);
        return true;
    }

    @Override
    public final void onUploadBatchesReceived(zzoq zzoqVar) {
        AtomicReference atomicReference = this.resultReference;
        // notifyAll requires holding the reference's monitor, and setting the value inside the
        // same lock means a waiter synchronized on it sees the value when it wakes.
        synchronized (atomicReference) {
            MeasurementServiceClient client = this.owner;
            MeasurementLogger logger = ((ComponentContext) client.context).logger;
            ComponentContext.checkInitialized(logger);
            // Logs the size of the received object's list a as the batch count.
            logger.verboseLog.log(zzoqVar.a.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(zzoqVar);
            atomicReference.notifyAll();
        }
    }
}
