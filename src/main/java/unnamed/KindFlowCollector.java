/*
 * Collects an upstream flow through one of four wrapping collectors, chosen by the kind byte fixed
 * at construction, and hands the downstream collector to that wrapper; the call completes with
 * Unit unless the upstream suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KindFlowCollector implements EventFlow {

    public final byte kind;
    public final kotlinx.coroutines.flow.internal.e upstream;

    public KindFlowCollector(kotlinx.coroutines.flow.internal.e upstream, byte kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    public final Object collect(ValueCollector collector, ResumableCallback continuation) {
        // Kind 0 uses FlowMapper2 with byte argument 26, while 1 and 2 share
        // FlowTransformCollector with 10 and 16. Every other value, negatives included, falls to
        // FlowOperatorCollector with 10.
        switch (kind) {
            case 0:
                Object res0 = upstream.collect(new FlowMapper2(collector, (byte) 26), continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other
                // upstream result is replaced by Unit.INSTANCE.
                return res0 == CoroutineSingletons.COROUTINE_SUSPENDED ? res0 : Unit.INSTANCE;
            case 1:
                Object res1 = upstream.collect(new FlowTransformCollector(collector, (byte) 10), continuation);
                return res1 == CoroutineSingletons.COROUTINE_SUSPENDED ? res1 : Unit.INSTANCE;
            case 2:
                Object res3 = upstream.collect(new FlowTransformCollector(collector, (byte) 16), continuation);
                return res3 == CoroutineSingletons.COROUTINE_SUSPENDED ? res3 : Unit.INSTANCE;
            default:
                Object res4 = upstream.collect(new FlowOperatorCollector(collector, (byte) 10), continuation);
                return res4 == CoroutineSingletons.COROUTINE_SUSPENDED ? res4 : Unit.INSTANCE;
        }
    }
}
