/*
 * Base for binder proxies that send one-way calls to a remote IBinder. obtainRequestParcel yields
 * a parcel headed by the interface token, subclasses write their arguments, and transact sends the
 * parcel and recycles it. asBinder returns the wrapped binder for every kind.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceProxy implements IInterface {
    public final byte kind;
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder iBinder, String str, byte b) {
        this.kind = b;
        this.remote = iBinder;
        this.descriptor = str;
    }

    public Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        // Writing the token first lets the receiver verify the descriptor before it reads any
        // arguments.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.kind) {
            case 0:
                return this.remote;
            default:
                return this.remote;
        }
    }

    public final void transact(int i, Parcel parcel) throws RemoteException {
        byte b = this.kind;
        IBinder iBinder = this.remote;
        switch (b) {
            case 0:
                try {
                    // Flag 1 is FLAG_ONEWAY, so there is no reply parcel and no wait for the
                    // remote side. The finally block recycles the parcel even if transact throws,
                    // so callers must not reuse it.
                    iBinder.transact(i, parcel, null, 1);
                    return;
                } finally {
                    parcel.recycle();
                }
            default:
                try {
                    iBinder.transact(i, parcel, null, 1);
                    return;
                } finally {
                    parcel.recycle();
                }
        }
    }
}
