/*
 * Flow stage that collects the wrapped EventFlow through a collector adapter chosen by the flag,
 * so items reach the given collector only after passing through that adapter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements EventFlow {
    public final EventFlow downstream;
    /**
     * 0 and 1 pick FlowTransformCollector with codes 15 and 23; 2 picks FlowMapCollector with code
     * 2; any other value picks FlowMapCollector with code 5.
     */
    public final byte flag;

    public MappingFlow(EventFlow eventFlow, byte flag) {
        this.flag = flag;
        this.downstream = eventFlow;
    }

    @Override // unnamed.EventFlow
    public final Object collect(FlowCollector flowCollector, ResumableCallback continuation) {
        switch (this.flag) {
            case 0: {
                Object objCollect = this.downstream.collect(new FlowTransformCollector(flowCollector, (byte) 15), continuation);
                // A suspended collect returns COROUTINE_SUSPENDED, which is passed up so the
                // caller suspends too; any other result means collection finished and becomes
                // Unit.
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
            case 1: {
                Object objCollect = this.downstream.collect(new FlowTransformCollector(flowCollector, (byte) 23), continuation);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
            case 2: {
                Object objCollect = this.downstream.collect(new FlowMapCollector(flowCollector, (byte) 2), continuation);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
            default: {
                Object objCollect = this.downstream.collect(new FlowMapCollector(flowCollector, (byte) 5), continuation);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
        }
    }
}
