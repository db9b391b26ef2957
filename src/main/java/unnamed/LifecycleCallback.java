/*
 * Deferred action holding an engine lifecycle and a PointCache entry; each invoke calls unpublish
 * on that entry and returns Unit, and nothing here prevents repeated calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallback implements Function0 {
    /**
     * Set once in the constructor and passed to unpublish on every call.
     */
    public final PointCache entry;
    public final com.rentavo.avatar.ml.core.impl.lifecycle.EngineLifecycle lifecycle;
    public final byte flag;

    public LifecycleCallback(com.rentavo.avatar.ml.core.impl.lifecycle.EngineLifecycle lifecycle, PointCache entry, byte flag) {
        this.flag = flag;
        this.lifecycle = lifecycle;
        this.entry = entry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.flag != 0) {
            this.lifecycle.unpublish(this.entry);
            return Unit.INSTANCE;
        }
        this.lifecycle.unpublish(this.entry);
        return Unit.INSTANCE;
    }
}
