/*
 * Holds four process-wide counters. Each starts at zero and can be updated atomically from any
 * thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class TransferCounters {
    public static final AtomicLong sessionCount = new AtomicLong(0);
    public static final AtomicLong errorCount = new AtomicLong(0);
    public static final AtomicLong retryCount = new AtomicLong(0);
    public static final AtomicLong timeoutCount = new AtomicLong(0);
}
