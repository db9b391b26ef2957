/*
 * Returns the active network of a ConnectivityManager after a null check on it; the result is null
 * when there is no active network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class NetworkUtils {
    public static final Network getActiveNetwork(ConnectivityManager connectivityManager) {
        connectivityManager.getClass();
        return connectivityManager.getActiveNetwork();
    }
}
