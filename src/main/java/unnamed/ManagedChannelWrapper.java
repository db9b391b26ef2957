/*
 * Wraps a gRPC channel implementation and forwards authority, shutdown, state queries and stream
 * creation to it. Each construction also creates a ReferenceCleaner bound to the class-wide
 * reference queue and map, which the wrapper does not keep a field for.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class ManagedChannelWrapper extends ChannelBase {
    public static final ReferenceQueue referenceQueue=new ReferenceQueue();
    public static final ConcurrentHashMap referenceMap=new ConcurrentHashMap();
    public static final Logger logger= Logger.getLogger(ManagedChannelWrapper.class.getName());
    public final io.grpc.internal.g delegate;

    public ManagedChannelWrapper(io.grpc.internal.g gVar) {
        this.delegate=gVar;
        // The cleaner is created for its constructor's effect and not stored; it receives this
        // wrapper, the delegate and the shared queue and map.
        new ReferenceCleaner(this,gVar, referenceQueue, referenceMap);
    }

    @Override
    public final String authority() {
        return this.delegate.u.e();
    }

    @Override
    public final void shutdown() {
        this.delegate.g();
    }

    @Override
    public final boolean isShutdown() {
        // Shutdown status comes from an atomic flag on the delegate, while termination is read
        // from a plain field.
        return this.delegate.F.get();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.H;
    }

    @Override
    public final AlertDialog2 newStream(CallMethod method,CallConfig config) {
        return this.delegate.u.f(method, config);
    }

    @Override
    public final String toString() {
        // The string lists the delegate under the name delegate.
        MultiRoleHolder2 helper = ComposeHelpers.simpleClassName(this);
        helper.add(delegate,"delegate");
        return helper.toString();
    }
}
