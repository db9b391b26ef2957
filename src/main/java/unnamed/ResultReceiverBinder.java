/*
 * Binder endpoint that turns incoming transaction 1 into a call on a ResultReceiver. The
 * constructor registers the object under DESCRIPTOR, so a lookup in the same process can return
 * this object itself.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverBinder
		extends Binder
		implements AidlInterface
{
	public static final int NONE = 0;
	public final ResultReceiver receiver;

	public ResultReceiverBinder(ResultReceiver receiver)
	{
		this.receiver = receiver;
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public final IBinder asBinder()
	{
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		String descriptor = DESCRIPTOR;
		// Codes from 1 to 16777215 must carry the matching interface token, or enforceInterface
		// throws.
		if (code >= 1 && code <= 16777215)
		{
			data.enforceInterface(descriptor);
		}

		if (code == 1598968902)
		{
			reply.writeString(descriptor);
			return true;
		} else if (code == 1)
		{
			int resultCode = data.readInt();
			// The int is read before the Bundle because parcel values come back in the order they
			// were written.
			Bundle resultData = (Bundle) data.readTypedObject(Bundle.CREATOR);
			receiver.a(resultCode, resultData);
			return true;
		} else
		{
			return super.onTransact(code, data, reply, flags);
		}
	}
}
