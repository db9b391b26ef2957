/*
 * Re-runs ComponentButtons.button with the arguments captured at construction, in the two-argument
 * (composer, changed) shape Compose uses for restart lambdas. Every call passes the same stored
 * arguments, and only the composer differs between calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeWrapper implements Function2 {
    public final rl9 config;
    public final int flags;
    public final Function0 block;
    public final PainterAnimationSpec scope;
    public final long timeout;
    public final short variant;
    public final Modifier2 owner;
    public final Function0 onDismiss;
    public final String tag;

    public ComposeRecomposeWrapper(Function0 block, Modifier2 owner, String tag, rl9 config, long timeout, PainterAnimationSpec scope, Function0 onDismiss, int flags, int variant) {
        this.block = block;
        this.owner = owner;
        this.tag = tag;
        this.config = config;
        this.timeout = timeout;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.flags = flags;
        // The int variant is narrowed to short, so only its low 16 bits survive.
        this.variant = (short) variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is ignored and the stored flags, with bit 0 set, go through
        // updateChangedFlags instead. The composer must be an ou1 or the cast throws
        // ClassCastException.
        ComponentButtons.button(this.block, this.owner, this.tag, this.config, this.timeout, this.scope, this.onDismiss, (ou1) composer, ComposeUtils2.updateChangedFlags(this.flags | 1), this.variant);
        return Unit.INSTANCE;
    }
}
