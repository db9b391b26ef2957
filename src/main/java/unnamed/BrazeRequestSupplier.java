/*
 * Defers one of four static calls on com.braze.requests.framework.b until invoke runs, passing the
 * stored client and timestamp to it. The type byte picks the call, and invoke returns that call's
 * result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeRequestSupplier implements Function0 {
    public final byte type;
    public final com.braze.requests.framework.b client;
    public final long currentTimeMillis;

    public BrazeRequestSupplier(final com.braze.requests.framework.b client, final long currentTimeMillis, final byte type) {
        this.type = type;
        this.client = client;
        this.currentTimeMillis = currentTimeMillis;
    }

    @Override
    public final Object invoke() {
        // Type 0 calls d, 1 calls c and 2 calls a; every other value falls through to b, so an
        // unexpected byte still makes a call.
        switch (this.type) {
            default: {
                return com.braze.requests.framework.b.b(this.client, this.currentTimeMillis);
            }
            case 2: {
                return com.braze.requests.framework.b.a(this.client, this.currentTimeMillis);
            }
            case 1: {
                return com.braze.requests.framework.b.c(this.client, this.currentTimeMillis);
            }
            case 0: {
                return com.braze.requests.framework.b.d(this.client, this.currentTimeMillis);
            }
        }
    }
}
