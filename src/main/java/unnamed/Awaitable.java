/*
 * Declares one abstract operation, await, which takes a long amount and a TimeUnit and returns an
 * AwaitResult.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Awaitable {
    public abstract AwaitResult await(long j, TimeUnit timeUnit);
}
