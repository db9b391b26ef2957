/*
 * Binder proxy that hands its IBinder and descriptor string to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class CallbackProxy extends com.google.android.gms.internal.auth.zza implements CallbackInterface {
    public CallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
