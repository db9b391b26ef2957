/*
 * Function0 that calls a static method on the requester class with the stored requester and delay.
 * Kind 0 calls b, and any other kind calls a. The result of that call is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelayedInvoker implements Function0 {
    public final byte kind;
    public final com.braze.requests.framework.g requester;
    public final long delay;

    public DelayedInvoker(com.braze.requests.framework.g requesterFactory, long delay, byte kind) {
        this.kind = kind;
        this.requester = requesterFactory;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.requests.framework.g.b(this.requester, this.delay);
            default:
                return com.braze.requests.framework.g.a(this.requester, this.delay);
        }
    }
}
