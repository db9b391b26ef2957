/*
 * Routes Android network callbacks to one of five owner types chosen by kind, casting target to
 * that type in each branch. Kind 0 notifies a ReplayTrigger's owner, kind 1 records internet and
 * Wi-Fi flags on a NetworkState, and kind 2 logs and reports a ConnectivityTracker's state. Kind 3
 * toggles availability on a NetworkReconnector. Kind 4 sets C on an f target when a network is
 * lost and, on the next availability, logs and may call a.o(). Any callback a kind does not handle
 * defers to the base NetworkCallback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.mixpanel.android.sessionreplay.logging.LogLevel;

import io.livekit.android.room.Room$State;
import io.livekit.android.room.f;
import io.livekit.android.util.LoggingLevel;

import java.util.ArrayList;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    // Selects which kind of owner the callbacks are forwarded to.
    public final byte kind;
    /**
     * Must be an instance of the type that matches kind, or the cast in the callback throws
     * ClassCastException.
     */
    public final Object target;

    public NetworkCallbackAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((ReplayTrigger) obj).owner.onNetworkAvailable();
                return;
            case 1:
                // Rejects a null network before querying its capabilities.
                network.getClass();
                NetworkState networkState = (NetworkState) obj;
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) networkState.connectivityManager).getNetworkCapabilities(network);
                // In NetworkCapabilities, capability 12 is NET_CAPABILITY_INTERNET and transport 1
                // is TRANSPORT_WIFI. A null capabilities result leaves both flags false, and a
                // Wi-Fi network with internet logs "Internet Connected: true, Using WiFi: true".
                boolean hasCapability = networkCapabilities != null ? networkCapabilities.hasCapability(12) : false;
                networkState.internetConnected = hasCapability;
                boolean hasTransport = networkCapabilities != null ? networkCapabilities.hasTransport(1) : false;
                networkState.usingWifi = hasTransport;
                ArrayList arrayList = SessionLogger.kind;
                String message = "Internet Connected: " + hasCapability + ", Using WiFi: " + hasTransport;
                SessionLogger.log(LogLevel.DEBUG, message);
                return;
            case 2:
            // Kind 2 has no availability handling of its own; it reacts only to capability changes
            // and loss.
            default:
                super.onAvailable(network);
                return;
            case 3:
                ((NetworkReconnector) obj).setNetworkAvailable(network, true);
                return;
            case 4:
                network.getClass();
                f fVar = (f) obj;
                // C is set true only in onLost, so this branch does work only for a network that
                // becomes available after a loss.
                if (fVar.C) {
                    LoggingLevel loggingLevel = LivekitLogging.DEFAULT_LEVEL;
                    LoggingLevel loggingLevel2 = LoggingLevel.INFO;
                    // Logs only when INFO is at or above the default level.
                    if (loggingLevel2.compareTo(LivekitLogging.DEFAULT_LEVEL) >= 0) {
                        PainterResolver.logMessage(loggingLevel2, null, "network connection available, reconnecting");
                    }
                    f fVar2 = (f) this.target;
                    // a.o() is skipped while o() already reports RECONNECTING; C is cleared either
                    // way, so one loss triggers at most one pass.
                    if (fVar2.o() != Room$State.RECONNECTING) {
                        fVar2.a.o();
                    }
                    ((f) this.target).C = false;
                    return;
                }
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onBlockedStatusChanged(Network network, boolean z) {
        switch (this.kind) {
            case 0:
                // Only an unblocked network counts as available; a network that has just become
                // blocked is ignored.
                if (z) {
                    return;
                }
                ((ReplayTrigger) this.target).owner.onNetworkAvailable();
                return;
            default:
                super.onBlockedStatusChanged(network, z);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 2:
                network.getClass();
                networkCapabilities.getClass();
                // Capability changes and losses both log first, then report a description built
                // from the tracker's current networkState.
                LoggerHolder.getLogger().log(ConnectivityLog.TAG, "Network capabilities changed: ".concat(networkCapabilities.toString()));
                ConnectivityTracker connectivityTracker = (ConnectivityTracker) this.target;
                connectivityTracker.report(ConnectivityLog.describe(connectivityTracker.networkState));
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        switch (this.kind) {
            case 1:
                network.getClass();
                NetworkState networkState = (NetworkState) this.target;
                // Clears both flags on any loss, without checking which network was lost.
                networkState.internetConnected = false;
                networkState.usingWifi = false;
                ArrayList arrayList = SessionLogger.kind;
                SessionLogger.log(LogLevel.DEBUG, "Internet Connected: false, Using WiFi: false");
                return;
            case 2:
                network.getClass();
                LoggerHolder.getLogger().log(ConnectivityLog.TAG, "Network connection lost");
                ConnectivityTracker connectivityTracker = (ConnectivityTracker) this.target;
                connectivityTracker.report(ConnectivityLog.describe(connectivityTracker.networkState));
                return;
            case 3:
                ((NetworkReconnector) this.target).setNetworkAvailable(network, false);
                return;
            case 4:
                network.getClass();
                ((f) this.target).C = true;
                return;
            default:
                super.onLost(network);
                return;
        }
    }
}
