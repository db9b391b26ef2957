/*
 * Collects an array of flows through kotlinx.coroutines.flow.internal.b.a. The kind byte picks the
 * pair of array-factory and transform classes: kind 0 uses the Participant trackUpdateFlow pair,
 * any other kind the WorkConstraintsTracker pair. Each branch builds its factory over the same
 * flows array it passes along.
 */
package unnamed;

import androidx.work.impl.constraints.WorkConstraintsTracker$track$$inlined$combine$1$2;
import androidx.work.impl.constraints.WorkConstraintsTracker$track$$inlined$combine$1$3;

import io.livekit.android.room.participant.Participant$trackUpdateFlow$lambda$3$$inlined$combine$1$2;
import io.livekit.android.room.participant.Participant$trackUpdateFlow$lambda$3$$inlined$combine$1$3;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CombinedFlow implements EventFlow {
    public final byte kind;
    public final EventFlow[] flows;

    public CombinedFlow(EventFlow[] flows, byte kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override // unnamed.EventFlow
    public final Object collect(FlowCollector flowCollector, ResumableCallback resumableCallback) {
        switch (this.kind) {
            case 0: {
                EventFlow[] eventFlows = this.flows;
                Participant$trackUpdateFlow$lambda$3$$inlined$combine$1$2 arrayFactory = new Participant$trackUpdateFlow$lambda$3$$inlined$combine$1$2(eventFlows);
                // The transform is created with arguments 3 and null. A COROUTINE_SUSPENDED result
                // is returned as is so the caller suspends, and any other result is replaced by
                // Unit.
                Object result = kotlinx.coroutines.flow.internal.b.a(resumableCallback, flowCollector, new Participant$trackUpdateFlow$lambda$3$$inlined$combine$1$3(3, null), arrayFactory, eventFlows);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default: {
                EventFlow[] eventFlows = this.flows;
                WorkConstraintsTracker$track$$inlined$combine$1$2 arrayFactory = new WorkConstraintsTracker$track$$inlined$combine$1$2(eventFlows);
                // Same sequence as kind 0, differing only in the two helper classes.
                Object result = kotlinx.coroutines.flow.internal.b.a(resumableCallback, flowCollector, new WorkConstraintsTracker$track$$inlined$combine$1$3(3, null), arrayFactory, eventFlows);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
