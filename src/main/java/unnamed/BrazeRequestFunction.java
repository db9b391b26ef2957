/*
 * Zero-argument function that defers one of three calls on a captured response until invoke, with
 * the kind byte choosing the call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeRequestFunction implements Function0 {
    public final byte kind;
    public final com.braze.models.response.d response;

    public BrazeRequestFunction(com.braze.models.response.d response, byte kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 each select their own call. Every other byte value, negatives included,
        // falls to the default call.
        switch (this.kind) {
            case 0:
                return com.braze.requests.d.b(this.response);
            case 1:
                return com.braze.requests.v.a(this.response);
            default:
                return com.braze.requests.w.a(this.response);
        }
    }
}
