/*
 * Wraps one trigger action object as a Function0; invoke passes that stored action to one of two
 * static methods on its class, chosen by the kind byte.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeTriggerCallback implements Function0 {
    public final byte kind;
    public final com.braze.triggers.actions.c target;

    public BrazeTriggerCallback(com.braze.triggers.actions.c action, byte kind) {
        this.kind = kind;
        this.target = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 reaches b; any other value calls a.
        switch (this.kind) {
            case 0:
                return com.braze.triggers.actions.c.b(this.target);
            default:
                return com.braze.triggers.actions.c.a(this.target);
        }
    }
}
