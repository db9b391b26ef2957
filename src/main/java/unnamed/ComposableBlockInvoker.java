/*
 * Replays the tinted resource icon composable with the stored int, long and changed-mask values
 * when called with a Composer; the second argument is ignored and the result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBlockInvoker implements Function2 {
    public final byte kind;
    public final int intArg;
    public final long longArg;
    public final int changedFlags;

    public ComposableBlockInvoker(int intArg, long longArg, int changedFlags, byte kind) {
        this.kind = kind;
        this.intArg = intArg;
        this.longArg = longArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every kind makes the same call; bit 0 is set on the stored mask before
        // ComposeUtils2.updateChangedFlags adjusts it.
        switch (this.kind) {
            case 0:
                ComposeHelpers2.tintedResourceIcon(intArg, longArg, composer, ComposeUtils2.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ComposeHelpers2.tintedResourceIcon(intArg, longArg, composer, ComposeUtils2.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
