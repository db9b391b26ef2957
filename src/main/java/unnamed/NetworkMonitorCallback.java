/*
 * ConnectivityManager callback in which each handler logs its event and which keeps the
 * caller-supplied set of live networks in step: onAvailable adds a network and onLost removes it.
 * On availability, capability and link-property changes it asks the owner's detector for
 * NetworkInformation and hands any non-null result to the holder's monitor. onLost instead passes
 * the network handle to that monitor, and onLosing only logs.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.HashSet;
import java.util.Set;

import livekit.org.webrtc.Logging;
import livekit.org.webrtc.NetworkChangeDetector$NetworkInformation;
import livekit.org.webrtc.NetworkMonitor;

public final class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {

    public final Set<Network> networks;
    public final AutoDetectOwner owner;

    public NetworkMonitorCallback(AutoDetectOwner owner, HashSet<Network> networks) {
        this.owner = owner;
        // Stored by reference, so the set is shared with the caller. Because HashSet is not
        // thread-safe, each access here locks the set itself, and any other user of it needs the
        // same lock.
        this.networks = networks;
    }

    @Override
    public final void onAvailable(Network network) {
        Logging.a("NetworkMonitorAutoDetect", "Network handle: " + network.getNetworkHandle() + " becomes available: " + network.toString());
        synchronized (this.networks) {
            this.networks.add(network);
        }
        AutoDetectOwner owner = this.owner;
        // When the detector returns null for this network, nothing is forwarded.
        NetworkChangeDetector$NetworkInformation networkInformation = owner.detector.getNetworkInformation(network);
        if (networkInformation != null) {
            ((NetworkMonitor) owner.holder.monitor).b(networkInformation);
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Logging.a("NetworkMonitorAutoDetect", "handle: " + network.getNetworkHandle() + " capabilities changed: " + networkCapabilities.toString());
        AutoDetectOwner owner = this.owner;
        NetworkChangeDetector$NetworkInformation networkInformation = owner.detector.getNetworkInformation(network);
        if (networkInformation != null) {
            ((NetworkMonitor) owner.holder.monitor).b(networkInformation);
        }
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        Logging.a("NetworkMonitorAutoDetect", "handle: " + network.getNetworkHandle() + " link properties changed");
        AutoDetectOwner owner = this.owner;
        NetworkChangeDetector$NetworkInformation networkInformation = owner.detector.getNetworkInformation(network);
        if (networkInformation != null) {
            ((NetworkMonitor) owner.holder.monitor).b(networkInformation);
        }
    }

    /**
     * Only logs; the network stays in the set until onLost removes it.
     */
    @Override
    public final void onLosing(Network network, int maxMsToLive) {
        Logging.a("NetworkMonitorAutoDetect", "Network handle: " + network.getNetworkHandle() + ", " + network.toString() + " is about to lose in " + maxMsToLive + "ms");
    }

    @Override
    public final void onLost(Network network) {
        Logging.a("NetworkMonitorAutoDetect", "Network handle: " + network.getNetworkHandle() + ", " + network.toString() + " is disconnected");
        // The network is removed from the set before the monitor is told, so the set no longer
        // holds it by then.
        synchronized (this.networks) {
            this.networks.remove(network);
        }
        CacheDirectory holder = this.owner.holder;
        long networkHandle = network.getNetworkHandle();
        ((NetworkMonitor) holder.monitor).c(networkHandle);
    }
}
