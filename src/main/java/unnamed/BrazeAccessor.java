/*
 * Wraps a set of no-argument calls into the Braze SDK as one Function0, so a single class can
 * stand in for many lambdas. The byte given to the constructor fixes which call invoke makes. Each
 * invoke repeats that call and returns its result. The two calls that return a primitive boolean
 * are boxed into Boolean objects on the way out.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeAccessor implements Function0 {
    /**
     * Set once at construction. Values 0 through 28 pick a matching case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final byte type;

    public BrazeAccessor(byte type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only cases 1 and 4 assign this. They break out of the switch so their primitive boolean
        // can be boxed below, while every other case returns directly.
        boolean result;
        switch (this.type) {
            case 0:
                return com.braze.requests.framework.g.e();
            case 1:
                result = com.braze.managers.g0.c();
                break;
            case 2:
                return com.braze.managers.g0.h();
            case 3:
                return com.braze.managers.g0.i();
            case 4:
                result = com.braze.managers.g0.d();
                break;
            case 5:
                return com.braze.managers.g0.b();
            case 6:
                return com.braze.managers.g0.e();
            case 7:
                return com.braze.managers.g0.j();
            case 8:
                return com.braze.managers.g0.k();
            case 9:
                return com.braze.managers.g0.f();
            case 10:
                return com.braze.managers.g0.g();
            case 11:
                return com.braze.storage.g2.R();
            case 12:
                return com.braze.storage.g2.b();
            case 13:
                return com.braze.storage.g2.c();
            case 14:
                return com.braze.storage.g2.S();
            case 15:
                return com.braze.storage.g2.x();
            case 16:
                return com.braze.storage.g2.h();
            case 17:
                return com.braze.storage.g2.N();
            case 18:
                return com.braze.storage.g2.O();
            case 19:
                return com.braze.storage.g2.P();
            case 20:
                return com.braze.storage.g2.Q();
            case 21:
                return com.braze.models.outgoing.h.c();
            case 22:
                return com.braze.dispatch.h.d();
            case 23:
                return com.braze.dispatch.h.c();
            case 24:
                return com.braze.triggers.managers.h.b();
            case 25:
                return com.braze.communication.dust.h.a();
            case 26:
                return com.braze.dispatch.h.b();
            case 27:
                return com.braze.communication.dust.h.d();
            case 28:
                return com.braze.communication.dust.h.b();
            default:
                // Reached for type 29 and for any byte outside 0 to 28.
                return com.braze.dispatch.h.a();
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instance rather than a new object.
        return Boolean.valueOf(result);
    }
}
