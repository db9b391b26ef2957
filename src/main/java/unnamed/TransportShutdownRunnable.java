/*
 * Deferred action on a transport, chosen by kind: 0 calls shutdown on its delegate, 1 calls
 * shutdownNow, and any other value removes the transport from the owning channel's pending set.
 * When that removal empties the set, the channel is marked not in use. If the channel is also
 * shutting down, the shutdown status is recorded once, and the delayed transport is shut down when
 * no transports remain.
 */
package unnamed;

import io.grpc.internal.ManagedChannelImpl;

import java.util.Collection;
import java.util.HashSet;

public final class TransportShutdownRunnable implements Runnable {
    public final byte kind;
    public final TransportImpl transport;

    public TransportShutdownRunnable(TransportImpl transportImpl, byte kind) {
        this.kind = kind;
        this.transport = transportImpl;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.transport.delegate.shutdown();
                break;
            case 1:
                this.transport.delegate.shutdownNow();
                break;
            default:
                Collection collection = this.transport.owner.channelState.pendingCalls;
                // A null set means the pending calls were already cleared, so there is nothing to
                // remove.
                if (collection != null) {
                    collection.remove(this.transport);
                    if (this.transport.owner.channelState.pendingCalls.isEmpty()) {
                        ManagedChannelImpl channelState = this.transport.owner.channelState;
                        channelState.inUseStateAggregator.updateObjectInUse(channelState.pendingCallsInUseObject, false);
                        // Setting the set to null turns later runs of this case into no-ops.
                        this.transport.owner.channelState.pendingCalls = null;
                        if (this.transport.owner.channelState.shutdown.get()) {
                            LogEventDroppedBuilder logEventDroppedBuilder = this.transport.owner.channelState.uncommittedRetriableStreamsRegistry;
                            Status2 status = ManagedChannelImpl.SHUTDOWN_STATUS;
                            boolean noPendingStreams;
                            synchronized (logEventDroppedBuilder.lock) {
                                // The status is set at most once, and any later arrival returns
                                // without shutting anything down.
                                if ((Status2) logEventDroppedBuilder.status != null) {
                                    return;
                                }
                                logEventDroppedBuilder.status = status;
                                noPendingStreams = ((HashSet) logEventDroppedBuilder.transports).isEmpty();
                            }
                            // The shutdown runs outside the lock, using the emptiness result read
                            // while the lock was held.
                            if (noPendingStreams) {
                                ((ManagedChannelImpl) logEventDroppedBuilder.channelState).delayedTransport.shutdown(status);
                            }
                        }
                    }
                }
                break;
        }
    }
}
