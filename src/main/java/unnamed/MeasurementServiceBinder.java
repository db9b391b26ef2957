/*
 * Declares an Android binder interface (it extends IInterface) of twenty-two operations, with no
 * implementation here. Eighteen of them take a zzr argument; the other four take only strings, a
 * boolean, a long or a zzbh. Results come back as List, byte[], zzao or String, or not at all.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface MeasurementServiceBinder extends IInterface {
    List getConditionalUserProperties(String string, String string2, zzr zzr);

    void clearData(zzr zzr);

    List getUserPropertiesList(String string, String string2, String string3, boolean bl);

    void storeEvent(zzah zzah, zzr zzr);

    void recordTimedEvent(long l, String string, String string2, String string3);

    void registerApp(zzr zzr);

    List getEventsByName(String string, String string2, String string3);

    byte[] computeEventBytes(zzbh zzbh, String string);

    void uploadData(zzr zzr);

    void resetData(zzr zzr);

    void startUploads(zzr zzr);

    void setConditionalUserProperty(zzr zzr, zzaf zzaf);

    /**
     * Only this method and registerEventCallback also take a callback object, a ConsentCallback
     * and a ListCallback respectively.
     */
    void updateConsent(zzr zzr, zzoo zzoo, ConsentCallback callback);

    void registerEventCallback(zzr zzr, Bundle bundle, ListCallback callback);

    void setUserProperty(zzpl zzpl, zzr zzr);

    zzao getSessionInfo(zzr zzr);

    void setDefaultEventParameters(Bundle bundle, zzr zzr);

    void beginSession(zzr zzr);

    void endSession(zzr zzr);

    List queryUserProperties(String string, String string2, boolean bl, zzr zzr);

    void deliverEvent(zzbh zzbh, zzr zzr);

    String getInstanceIdentifier(zzr zzr);
}
