/*
 * Flow whose collect selects one of eleven collector wrappers by its kind byte, wraps the
 * downstream collector with it and collects the source flow through that wrapper. Cases 0 to 9
 * choose a specific wrapper class and variant byte, and any other kind uses FlowOperatorCollector
 * with variant 7. The classes used are FlowMapper2, SwitchingFlowCollector,
 * FlowTransformCollector2, FlowTransformCollector and FlowOperatorCollector, with the same class
 * reused for several cases under different variant bytes. The source flow and the kind are fixed
 * at construction, so every collection of one instance goes through the same wrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements EventFlow {
    /**
     * Chooses the branch in collect; values outside 0 to 9, negatives included, go to the default
     * branch.
     */
    public final byte kind;
    public final kotlinx.coroutines.flow.t source;

    public SwitchingFlow(kotlinx.coroutines.flow.t source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    // Completing without suspension yields Unit; COROUTINE_SUSPENDED is passed up unchanged.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every branch has the same shape and differs only in the wrapper class and the variant
        // byte given to it, so adding a kind means adding one more case of this form.
        switch(this.kind) {
            case 0: {
                Object result = this.source.collect(new FlowMapper2(collector, ((byte)18)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                // Cases 1 to 4 share SwitchingFlowCollector and differ only in the variant byte:
                // 4, 8, 10 and 22.
                Object result = this.source.collect(new SwitchingFlowCollector(collector, ((byte)4)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                Object result = this.source.collect(new SwitchingFlowCollector(collector, ((byte)8)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                Object result = this.source.collect(new SwitchingFlowCollector(collector, ((byte)10)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                Object result = this.source.collect(new SwitchingFlowCollector(collector, ((byte)22)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                Object result = this.source.collect(new FlowTransformCollector2(collector, ((byte)2)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 6: {
                // Cases 6 to 9 share FlowTransformCollector with variant bytes 0, 5, 9 and 24.
                Object result = this.source.collect(new FlowTransformCollector(collector, ((byte)0)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 7: {
                Object result = this.source.collect(new FlowTransformCollector(collector, ((byte)5)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 8: {
                Object result = this.source.collect(new FlowTransformCollector(collector, ((byte)9)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 9: {
                Object result = this.source.collect(new FlowTransformCollector(collector, ((byte)24)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Reached by every kind not listed above, so no kind value is rejected.
            default: {
                Object result = this.source.collect(new FlowOperatorCollector(collector, ((byte)7)), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
