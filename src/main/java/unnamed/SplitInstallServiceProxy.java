/*
 * Client side of a Binder interface. Each call packs its arguments into a Parcel in a fixed order
 * and sends it to the remote binder as a one-way transaction with no reply parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class SplitInstallServiceProxy implements SplitInstallService, IInterface {
    public final IBinder binder;

    @Override
    public final void logEvents(String eventName, ArrayList extras, Bundle ev, SplitInstallCallback listener)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        // The interface token goes first so the receiver can check which interface is called; the
        // fields after it must match the order the remote side reads.
        data.writeInterfaceToken("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
        data.writeString(eventName);
        data.writeTypedList(extras);
        int mode = ParcelHelper.MODE;
        // The 1 written before the Bundle marks it as present, so ev must be non-null here.
        data.writeInt(1);
        ev.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        try {
            // Code 2 selects this method on the remote side. Flag 1 is FLAG_ONEWAY, so the call
            // does not wait. recycle runs even if transact throws.
            binder.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void logEvent(String tag, int eventId, Bundle ev, SplitInstallCallback listener)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
        data.writeString(tag);
        data.writeInt(eventId);
        int mode = ParcelHelper.MODE;
        data.writeInt(1);
        ev.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        try {
            // Code 4 selects this method; it is sent one-way in the same way as logEvents.
            binder.transact(4, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public SplitInstallServiceProxy(IBinder target) {
        this.binder = target;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
