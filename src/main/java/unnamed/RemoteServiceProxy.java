package unnamed;

import android.os.IBinder;

/**
 * Binder proxy for the remote service interface.
 */
public final class RemoteServiceProxy extends RemoteInterfaceProxy
        implements RemoteServiceInterface {
    /**
     * Forwards all three arguments unchanged to RemoteInterfaceProxy.
     */
    public RemoteServiceProxy(IBinder binder, String interfaceDescriptor, byte proxyMethodId) {
        super(binder, interfaceDescriptor, proxyMethodId);
    }
}
