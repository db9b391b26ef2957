package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * kind picks one collector wrapper per collect call. Each call wraps the downstream collector
 * afresh, so separate collections share no wrapper.
 */
public final class SwitchingFlow implements EventFlow {
    public final byte kind;
    public final kotlinx.coroutines.flow.t source;

    public SwitchingFlow(kotlinx.coroutines.flow.t source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    // The result of the upstream collect is not used; suspension is always reported.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kinds 0 to 9 each select a wrapper class and a tag byte. Since kind is a byte, every
        // other value, negatives included, goes to the default.
        switch(this.kind) {
            case 0: {
                this.source.collect(new FlowMapper2(collector, ((byte)18)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                this.source.collect(new SwitchingFlowCollector(collector, ((byte)4)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                this.source.collect(new SwitchingFlowCollector(collector, ((byte)8)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 3: {
                this.source.collect(new SwitchingFlowCollector(collector, ((byte)10)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                this.source.collect(new SwitchingFlowCollector(collector, ((byte)22)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5: {
                this.source.collect(new FlowTransformCollector2(collector, ((byte)2)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 6: {
                this.source.collect(new FlowTransformCollector(collector, ((byte)0)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 7: {
                this.source.collect(new FlowTransformCollector(collector, ((byte)5)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 8: {
                this.source.collect(new FlowTransformCollector(collector, ((byte)9)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 9: {
                this.source.collect(new FlowTransformCollector(collector, ((byte)24)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                // For example, kind 10 or -1 lands here, with FlowOperatorCollector and tag 7.
                this.source.collect(new FlowOperatorCollector(collector, ((byte)7)), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
