/*
 * Result callback that counts outcomes on the tracker's shared state: a failed status increments
 * the failure counter and any other status increments the success counter, but only when at least
 * one of the two handlers is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounter extends ResultCallback {
    public final RequestTracker tracker;

    public RequestCounter(RequestTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onResult(CallStatus status) {
        RequestState requestState = this.tracker.state;
        boolean isFailed = status.isFailed();
        RequestStats requestStats = requestState.stats;
        // counting only matters when a handler is registered
        if (requestStats.primaryHandler != null || requestStats.secondaryHandler != null) {
            CacheConfig cacheConfig = requestState.counters;
            // getAndIncrement keeps both counts exact when results arrive on several threads at
            // once.
            if (isFailed) {
                ((AtomicLong) cacheConfig.failureCount).getAndIncrement();
            } else {
                ((AtomicLong) cacheConfig.successCount).getAndIncrement();
            }
        }
    }
}
