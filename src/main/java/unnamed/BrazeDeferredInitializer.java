/*
 * Wraps a Braze event object as a no-argument function whose invoke hands it to one of two Braze
 * helpers, chosen by the variant byte.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeDeferredInitializer implements Function0 {
    public final byte variant;
    public final com.braze.events.internal.o source;
    public BrazeDeferredInitializer(com.braze.events.internal.o oVar,byte b) {
        this.variant=b;
        this.source=oVar;
    }
    @Override
    public final Object invoke() {
        byte b=variant;
        com.braze.events.internal.o oVar=this.source;
        // Variant 0 goes to the helper in the managers package; any other byte value goes to the
        // one in the requests framework package.
        switch(b) {
            case 0:
                return com.braze.managers.b0.a(oVar);
            default:
                return com.braze.requests.framework.g.a(oVar);
        }
    }
}
