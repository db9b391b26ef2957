/*
 * Wraps a Braze instance as a no-argument function that, on each invoke, calls one of eight static
 * Braze methods chosen by the kind byte fixed at construction, passing the stored instance.
 */
package unnamed;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeCallFunction0 implements Function0 {
    public final byte kind;
    public final Braze braze;

    @Override
    public final Object invoke() {
        byte b = kind;
        return switch (b) {
            case 0 -> Braze.d(braze);
            case 1 -> Braze.Q0(braze);
            case 2 -> Braze.j0(braze);
            case 3 -> Braze.g1(braze);
            case 4 -> Braze.C(braze);
            case 5 -> Braze.F(braze);
            case 6 -> Braze.E0(braze);
            // Any kind outside 0 to 6, negative values included, falls through to F0.
            default -> Braze.F0(braze);
        };
    }


    public BrazeCallFunction0(Braze braze, byte kind) {
        this.kind = kind;
        this.braze = braze;
    }
}
