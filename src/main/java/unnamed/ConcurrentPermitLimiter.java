/*
 * Adapts kotlinx.coroutines.sync.b to PermitLimiter by passing both counts straight to the
 * superclass.
 */
package unnamed;

public final class ConcurrentPermitLimiter extends kotlinx.coroutines.sync.b implements PermitLimiter {
    public ConcurrentPermitLimiter(int permits, int acquiredPermits) {
        super(permits, acquiredPermits);
    }
}
