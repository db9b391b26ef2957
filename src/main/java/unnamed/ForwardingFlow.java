/*
 * Flow that, when collected, collects its upstream flow through a wrapping collector chosen by the
 * tag: tags 0 and 1 wrap the downstream collector in ForwardingCollector variants 19 and 20, and
 * any other tag wraps it in TransformingCollector variant 8.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ForwardingFlow implements FlowSource {
    public final byte tag;
    public final kotlinx.coroutines.flow.p upstream;

    public ForwardingFlow(kotlinx.coroutines.flow.p pVar, byte b) {
        this.tag = b;
        this.upstream = pVar;
    }

    @Override
    public final Object collect(ValueCollector collector, ContinuationRef continuation) {
        byte b = this.tag;
        kotlinx.coroutines.flow.p pVar = this.upstream;
        switch (b) {
            case 0:
                Object collect = pVar.collect(new ForwardingCollector(collector, (byte) 19), continuation);
                // A suspended upstream collect returns the suspension marker, so the caller
                // suspends too; any other result becomes Unit, so the upstream's own return value
                // is not passed on.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                Object collect2 = pVar.collect(new ForwardingCollector(collector, (byte) 20), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            default:
                Object collect3 = pVar.collect(new TransformingCollector(collector, (byte) 8), continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect3;
        }
    }
}
