/*
 * Packs a string argument and a byte selector into a no-argument Kotlin function. A later call to
 * invoke() forwards that string to one of nineteen static helpers under com.braze and returns
 * whatever that helper returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeQueryCall implements Function0 {
    /**
     * Picks the helper that invoke() calls. Values 0 to 17 each have their own target, and any
     * other value, negative bytes included, falls through to the default branch.
     */
    public final byte variant;
    public final String argument;

    /**
     * The string comes first and the selector second here, the reverse of the field order.
     */
    public BrazeQueryCall(String argument, byte b) {
        this.variant = b;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.argument;
        // The string is read once before the switch, so every branch passes the same captured
        // value.
        switch (this.variant) {
            case 0:
                return com.braze.storage.p.h(str);
            case 1:
                return com.braze.storage.p.k(str);
            case 2:
                return com.braze.storage.p.l(str);
            case 3:
                return com.braze.storage.p.m(str);
            case 4:
                return com.braze.storage.p.c(str);
            case 5:
                return com.braze.storage.p.j(str);
            case 6:
                return com.braze.storage.p.d(str);
            case 7:
                return com.braze.storage.p.o(str);
            case 8:
                return com.braze.storage.p.p(str);
            case 9:
                return com.braze.storage.p.n(str);
            case 10:
                return com.braze.managers.q.b(str);
            case 11:
                return com.braze.managers.q0.b(str);
            case 12:
                return com.braze.storage.r2.a(str);
            case 13:
                return com.braze.storage.t.a(str);
            case 14:
                return com.braze.managers.t0.b(str);
            case 15:
                return com.braze.storage.u1.b(str);
            case 16:
                return com.braze.managers.w.a(str);
            case 17:
                return com.braze.storage.x1.a(str);
            // Catches every selector outside 0 to 17; for example, a variant of 42 or -1 ends up
            // calling z0.a with the string.
            default:
                return com.braze.storage.z0.a(str);
        }
    }
}
