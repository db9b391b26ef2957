/*
 * Makes a Binder call to a remote service broker. getService fills one parcel with the broker
 * interface token, the callback's binder, a presence marker and the encoded request. It sends that
 * parcel as transaction code 46 to the held remote binder, then rethrows any exception the reply
 * parcel carries. asBinder returns that same remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements GmsServiceBroker {

    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void getService(ServiceCallback callback, GetServiceRequest getServiceRequest) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            parcelObtain.writeStrongBinder(callback.asBinder());
            // marks the request as present before its fields
            parcelObtain.writeInt(1);
            ParcelableCodec.writeToParcel(getServiceRequest, parcelObtain, 0);
            this.remote.transact(46, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
        } finally {
            // Recycling in finally returns both pooled parcels even when transact or readException
            // throws.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
