/*
 * A deferred call that passes its stored context and id to one of two Braze trigger manager
 * functions and returns the result as is. Kind 0 calls f.a, and any other kind calls h.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TriggerSupplier implements Function0 {
    public final com.braze.triggers.actions.a context;
    public final byte kind;
    public final long id;

    public TriggerSupplier(final com.braze.triggers.actions.a context, final long id, final byte kind) {
        this.kind = kind;
        this.context = context;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return com.braze.triggers.managers.f.a(this.context, this.id);
            }
            default: {
                return com.braze.triggers.managers.h.a(this.context, this.id);
            }
        }
    }
}
