/*
 * Adapts a two-argument function call into PaywallRouter.handle, passing the stored FilterConfig
 * first and then both arguments cast to Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairDispatcher implements Function2 {
    public final byte mode;
    public final PaywallRouter owner;
    public final FilterConfig argument;

    public IntPairDispatcher(PaywallRouter owner, FilterConfig argument, byte mode) {
        this.mode = mode;

        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches make the same call, so mode does not change the result; a non-Integer
        // argument fails its cast.
        switch (this.mode) {
            case 0:
                this.owner.handle(this.argument,
                        (Integer) p0,
                        (Integer) p1);

                return Unit.INSTANCE;
            default:
                this.owner.handle(this.argument,
                        (Integer) p0,
                        (Integer) p1);

                return Unit.INSTANCE;
        }
    }
}
