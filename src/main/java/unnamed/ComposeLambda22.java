/*
 * Two-argument callback that renders AppUtils5.PromptBanner with the stored scope and block. Which
 * constructor was used fixes kind at 0 or 1, and that choice decides how the flags are handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda22 implements Function2 {
    public final byte kind;
    public final ReminderOwner scope;
    public final Function1 block;

    public ComposeLambda22(ReminderOwner scope, Function1 block) {
        kind = 0;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke(Object _a, Object _b) {
        ou1 $composer = (ou1) _a;
        Integer changedBoxed = (Integer) _b;
        switch (kind) {
            case 0: {
                int $changed = changedBoxed;
                // skipping is true when the low two bits of the changed flags are not 2. Q decides
                // from this and bit 0 whether to render. When Q returns false, T is called and the
                // banner is not drawn.
                boolean skipping = (($changed & 3) != 2);
                int dirty = ($changed & 1);
                final pq3 pq = (pq3) $composer;
                if (pq.Q(dirty, skipping)) {
                    AppUtils5.PromptBanner(scope, block, pq, 0);
                } else {
                    pq.T();
                }
                return Unit.INSTANCE;
            }
            default: {
                changedBoxed.getClass();
                // Kind 1 always renders and passes nf4.Y(1) as the flags. The incoming Integer is
                // only null-checked.
                AppUtils5.PromptBanner(scope, block, $composer, nf4.Y(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * variant is not stored; this overload only selects kind 1.
     */
    public ComposeLambda22(ReminderOwner scope, Function1 block, int variant) {
        kind = 1;
        this.scope = scope;
        this.block = block;
    }
}
