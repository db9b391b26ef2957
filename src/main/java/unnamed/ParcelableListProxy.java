/*
 * Sends a list across a binder: zze writes it as a typed list into the parcel from zza and passes
 * that parcel to zzd with code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class ParcelableListProxy extends zzbl implements ListCallback {
    public ParcelableListProxy(IBinder delegate, String interfaceToken) {
        super(delegate, interfaceToken);
    }

    @Override
    public final void zze(List list) {
        Parcel _data = zza();
        _data.writeTypedList(list);
        zzd(2, _data);
    }
}
