/*
 * Pairs an atomic slot, initially null, with a mutex from MutexFactory.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlightGuard {
   public final AtomicReference pendingRequest = new AtomicReference(null);
   public final kotlinx.coroutines.sync.a mutex = MutexFactory.createMutex();
}
