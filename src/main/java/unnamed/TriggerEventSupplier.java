/*
 * A Function0 that, when invoked, passes its stored event to one of five static helpers chosen by
 * the kind byte and returns that helper's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TriggerEventSupplier implements Function0 {
    public final byte kind;
    public final com.braze.triggers.events.b event;

    public TriggerEventSupplier(com.braze.triggers.events.b event, byte kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        com.braze.triggers.events.b event = this.event;
        switch (kind) {
            case 0:
                return com.braze.triggers.actions.c.c(event);
            case 1:
                return com.braze.triggers.actions.c.d(event);
            case 2:
                return com.braze.triggers.managers.f.b(event);
            case 3:
                return com.braze.triggers.managers.f.c(event);
            // Kinds 0 to 3 each have their own call; every other value, negative ones included,
            // goes to f.e.
            default:
                return com.braze.triggers.managers.f.e(event);
        }
    }
}
