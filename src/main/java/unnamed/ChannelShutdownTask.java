/*
 * Runs one channel's shutdown steps in a fixed order. First it cancels each of its transports
 * except one, then it stops the idle timer and adjusts the shared active-call counter. Next it
 * cancels a pending future. Last it removes the channel from a set shared under a lock, and when
 * that set becomes empty it hands on the status stored beside it.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Future;

public final class ChannelShutdownTask implements Runnable {

    public final ChannelHandle channel;

    public final Collection transports;
    public final ObserverSink excludedTransport;
    public final boolean hasIdleTimer;
    public final Future idleTimerFuture;
    public final boolean skipDecrement;
    public final Future pendingFuture;

    public ChannelShutdownTask(
            ChannelHandle channel,
            Collection transports,
            ObserverSink excludedTransport,
            boolean hasIdleTimer,
            Future idleTimerFuture,
            boolean skipDecrement,
            Future pendingFuture) {
        this.channel = channel;
        this.transports = transports;
        this.excludedTransport = excludedTransport;
        this.hasIdleTimer = hasIdleTimer;
        this.idleTimerFuture = idleTimerFuture;
        this.skipDecrement = skipDecrement;
        this.pendingFuture = pendingFuture;
    }

    @Override 
    public final void run() {
        for (ObserverSink transport : (Collection<ObserverSink>) transports) {
            if (transport != excludedTransport) {
                // The excluded transport is matched by identity and left running; every other
                // transport in the collection is cancelled with the shared shutdown status.
                transport.transport.cancel(ChannelHandle.SHUTDOWN_STATUS);
            }
        }
        if (hasIdleTimer) {
            if (idleTimerFuture != null) {
                // cancel(false) keeps the timer from firing without interrupting it if it is
                // already running.
                idleTimerFuture.cancel(false);
            }
            if (!skipDecrement) {
                ChannelHandle channelHandle = channel;
                // Only a decrement that lands exactly on Integer.MIN_VALUE hands a follow-up task
                // to the channel's executor; when skipDecrement is true the counter is not touched
                // at all.
                if (channelHandle.activeCalls.decrementAndGet() == Integer.MIN_VALUE) {
                    channelHandle.executor.execute(new DispatchRunnable2(this, (byte) 23));
                }
            }
        }
        if (pendingFuture != null) {
            pendingFuture.cancel(false);
        }
        ChannelHandle channel = this.channel;
        LogEventDroppedBuilder idleStateIndicator = ((io.grpc.internal.g) channel.internals.owner).E;
        Status2 status;
        // The removal, the emptiness check and the swap to a fresh set happen under one lock, so
        // the removal that empties the set is the one that reads the stored status.
        synchronized (idleStateIndicator.lock) {
            ((HashSet) idleStateIndicator.primary).remove(channel);
            if (((HashSet) idleStateIndicator.primary).isEmpty()) {
                status = (Status2) idleStateIndicator.status;
                idleStateIndicator.primary = new HashSet<>();
            } else {
                status = null;
            }
        }
        // The status is passed on after the lock is released, so that call never runs while the
        // lock is held.
        if (status != null) {
            ((io.grpc.internal.g) idleStateIndicator.secondary).D.c(status);
        }
    }
}
