/*
 * A one-argument Kotlin function that passes its stored geofence list and data store provider,
 * together with the argument, to one of two GooglePlayLocationUtils methods.
 */
package unnamed;

import com.braze.location.GooglePlayLocationUtils;
import com.braze.storage.GeofenceDataStoreProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GeofenceInvoker implements Function1 {
    public final byte mode;
    public final List geofences;
    public final GeofenceDataStoreProvider dataStoreProvider;

    public GeofenceInvoker(List list, GeofenceDataStoreProvider geofenceDataStoreProvider, byte b) {
        this.mode = b;
        this.geofences = list;
        this.dataStoreProvider = geofenceDataStoreProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 calls c and every other mode calls s. The argument is cast to Void, so anything
        // but null fails the cast.
        switch (this.mode) {
            case 0:
                return GooglePlayLocationUtils.c(this.geofences, this.dataStoreProvider, (Void) obj);
            default:
                return GooglePlayLocationUtils.s(this.geofences, this.dataStoreProvider, (Void) obj);
        }
    }
}
