/*
 * A no-argument Kotlin function that forwards its stored provider to one of four static methods of
 * com.braze.communication.dust.i, chosen by the kind byte.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DustInvoker implements Function0 {
    public final byte kind;
    public final com.braze.communication.dust.i provider;

    public DustInvoker(com.braze.communication.dust.i provider, byte b) {
        this.kind = b;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls c, 1 calls d, 2 calls a, and any other value calls b.
        switch (this.kind) {
            case 0:
                return com.braze.communication.dust.i.c(this.provider);
            case 1:
                return com.braze.communication.dust.i.d(this.provider);
            case 2:
                return com.braze.communication.dust.i.a(this.provider);
            default:
                return com.braze.communication.dust.i.b(this.provider);
        }
    }
}
