/*
 * Passes the binder, string and byte unchanged to the base proxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends RemoteInterfaceProxy implements RemoteServiceInterface {

    public RemoteServiceProxy2(final IBinder binder, final String s, final byte b) {
        super(binder, s, b);
    }
}
