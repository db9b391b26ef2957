/*
 * Binder proxy that sends a Bundle to a remote callback interface named by the descriptor string.
 * The bundle is written after a non-null flag and sent as transaction 3, which must match the
 * number the receiving side expects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AssetPackExtractionCallbackProxy extends RemoteInterfaceProxy {

    public AssetPackExtractionCallbackProxy(IBinder delegate) {
        super(delegate, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", (byte) 0);
    }

    public final void notifyBundle(Bundle bundle) throws RemoteException {
        Parcel requestParcel = obtainRequestParcel();
        int marker = ParcelHelper.marker;
        // Flag for a non-null parcelable, followed by its contents.
        requestParcel.writeInt(1);
        bundle.writeToParcel(requestParcel, 0);
        transact(3, requestParcel);
    }
}
