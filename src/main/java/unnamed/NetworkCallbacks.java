/*
 * Registers a callback with ConnectivityManager for the system default network;
 * registerDefaultNetworkCallback needs API level 24 or higher.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkCallbacks {
    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
