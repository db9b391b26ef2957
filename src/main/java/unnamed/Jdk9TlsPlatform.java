/*
 * Sets the TLS application protocols on an SSLSocket and reads back the selected one, calling both
 * methods through Method objects passed to the constructor rather than directly. The constructor's
 * first Method is invoked on SSLParameters as the setter, and the second is invoked on the socket
 * as the getter.
 */
package unnamed;

import io.grpc.okhttp.internal.Platform$TlsExtensionType;
import io.grpc.okhttp.internal.Protocol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9TlsPlatform extends TlsPlatform {
    public final Method getApplicationProtocolMethod;
    public final Method setApplicationProtocolsMethod;

    public Jdk9TlsPlatform(Provider provider, Method method, Method method2) {
        super(provider);
        this.setApplicationProtocolsMethod = method;
        this.getApplicationProtocolMethod = method2;
    }

    /**
     * Builds the name list in the order given, leaving out HTTP_1_0, and sets it on the socket's
     * parameters before passing them back with setSSLParameters. The str argument is not read.
     */
    @Override
    public final void configureTlsExtensions(SSLSocket socket, String str, List list) {
        SSLParameters sslParameters = socket.getSSLParameters();
        ArrayList protocolNames = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Protocol protocol = (Protocol) it.next();
            if (protocol != Protocol.HTTP_1_0) {
                protocolNames.add(protocol.a);
            }
        }
        try {
            // The array is wrapped in an Object[] so that invoke passes it as one String[]
            // argument rather than spreading it as varargs.
            this.setApplicationProtocolsMethod.invoke(sslParameters, new Object[]{protocolNames.toArray(new String[protocolNames.size()])});
            socket.setSSLParameters(sslParameters);
        } catch (IllegalAccessException e) {
            SwitchAdapter.throwWrapped(e);
        } catch (InvocationTargetException e2) {
            SwitchAdapter.throwWrapped(e2);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            return (String) this.getApplicationProtocolMethod.invoke(socket, new Object[0]);
        } catch (IllegalAccessException e) {
            // The null return is reached only if throwWrapped returns normally.
            SwitchAdapter.throwWrapped(e);
            return null;
        } catch (InvocationTargetException e2) {
            SwitchAdapter.throwWrapped(e2);
            return null;
        }
    }

    @Override
    public final Platform$TlsExtensionType getTlsExtensionType() {
        return Platform$TlsExtensionType.ALPN_AND_NPN;
    }
}
