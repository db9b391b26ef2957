/*
 * Base client factory whose newer buildClient must be overridden; the deprecated overload only
 * casts its legacy callbacks and delegates.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class ClientBuilder extends BaseClientFactory {
    public ApiClient buildClient(Context context, Looper looper, ClientConfig config, Object options, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        // Reached only when a subclass does not override this overload.
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    @Deprecated
    public ApiClient buildClient(Context context, Looper looper, ClientConfig config, Object options, LegacyConnectionCallbacks connectionCallbacks, LegacyConnectionFailedListener failedListener) {
        // The legacy callback objects must also implement the newer listener interfaces, or these
        // casts throw ClassCastException.
        return buildClient(context, looper, config, options, (ConnectionListener) connectionCallbacks, (ConnectionFailureListener) failedListener);
    }
}
