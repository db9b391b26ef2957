/*
 * Function1 bound to an EngineLifecycle and a lease id, whose kind byte selects its action; the
 * invoke argument is ignored.
 */
package unnamed;

import com.rentavo.avatar.ml.core.impl.lifecycle.EngineLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleCallback2 implements Function1 {
    public final byte kind;
    public final EngineLifecycle lifecycle;
    public final long leaseId;

    public LifecycleCallback2(EngineLifecycle engineLifecycle, long leaseId, byte kind) {
        this.kind = kind;
        this.lifecycle = engineLifecycle;
        this.leaseId = leaseId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EngineLifecycle engineLifecycle = this.lifecycle;
                // Kind 0 builds this lease's idle action with publishIdleAction and sends it.
                engineLifecycle.send(engineLifecycle.publishIdleAction(this.leaseId));
                return Unit.INSTANCE;
            default:
                Lease currentLease = this.lifecycle.currentLease;
                // Any other kind tests whether a current lease exists with this id, false when
                // none exists, and passes that to ChatUiHelpers.toStateFlow.
                return ChatUiHelpers.toStateFlow(currentLease != null && currentLease.id == this.leaseId);
        }
    }
}
