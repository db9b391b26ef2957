/*
 * Owns one ConnectivityManager network callback and lets it be unregistered at most once.
 * unregister calls the system service only while the object is not closed and registered can be
 * switched from true to false. close runs unregister when needed and then marks the object closed,
 * after which both methods do nothing.
 */
package unnamed;

import android.net.ConnectivityManager;

import io.livekit.android.util.LoggingLevel;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkCallbackRegistration implements Closeable {
    public final ConnectivityManager.NetworkCallback callback;
    public final FramesProvider connectivityManagerHolder;
    public final AtomicBoolean registered;
    public final AtomicBoolean closed;

    public NetworkCallbackRegistration(ConnectivityManager.NetworkCallback networkCallback, FramesProvider holder) {
        this.callback = networkCallback;
        this.connectivityManagerHolder = holder;
        this.registered = new AtomicBoolean(false);
        this.closed = new AtomicBoolean(false);
    }

    public final synchronized void unregister() {
        try {
            // The compare-and-set lets only one caller see true and flip it to false, so the
            // service is asked to unregister this callback at most once per registration.
            if (!this.closed.get() && this.registered.compareAndSet(true, false)) {
                ((ConnectivityManager) this.connectivityManagerHolder.service).unregisterNetworkCallback(this.callback);
            }
        } catch (IllegalArgumentException e) {
            // The service throws IllegalArgumentException for a callback it does not hold; this is
            // only logged, at WARN, when WARN ranks at or above the LiveKit default level.
            if (LoggingLevel.WARN.compareTo(LivekitLogging.DEFAULT_LEVEL) >= 0) {
                PainterResolver.log(LoggingLevel.WARN, null, "NetworkCallback was unregistered multiple times?");
            }
        }
    }

    @Override
    public final synchronized void close() {
        if (this.closed.get()) {
            return;
        }
        if (this.registered.get()) {
            unregister();
        }
        // closed is set last because unregister does nothing once it is true.
        this.closed.set(true);
    }
}
