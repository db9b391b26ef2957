/*
 * Holds a cache flag, a request and a delay in milliseconds, and on invoke passes all three
 * unchanged to a static call in the Braze request framework, returning whatever that call returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeRequestInvoker2 implements Function0 {
    public final boolean useCache;
    public final com.braze.requests.framework.h request;
    public final long delayMs;

    public BrazeRequestInvoker2(final boolean useCache, final com.braze.requests.framework.h request, final long delayMs) {
        this.useCache = useCache;
        this.request = request;
        this.delayMs = delayMs;
    }

    @Override
    public final Object invoke() {
        return com.braze.requests.framework.g.a(this.useCache, this.request, this.delayMs);
    }
}
