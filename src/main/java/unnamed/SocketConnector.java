/*
 * Opens transport connections to socket addresses using the given options and a logger, and can be
 * closed.
 */
package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;

public interface SocketConnector extends Closeable {
    TransportConnection connect(SocketAddress socketAddress, TransportOptions options, TransportLogger logger);
}
