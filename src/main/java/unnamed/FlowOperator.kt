/*
 * Implements a flow whose collect picks one of several behaviours from a mode byte. Each mode
 * casts the three stored values to its own types and collects either upstream or source through a
 * wrapping collector. Mode 0 emits the source value first, then collects upstream through a
 * folding collector that holds a shared reference seeded with that value. Modes 1 to 3 wrap the
 * downstream collector in ForwardingCollector with a matching tag. All other modes use
 * RewardStateCollector.
 */
package unnamed

import com.rentavo.data.manager.RewardStatePersistence
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator(
    private val source: Any,
    private val upstream: Any,
    private val transform: Any,
    private val mode: Byte,
) : Flow<Any?> {
    /**
     * Fixes mode 1, and passes upstream and source to the primary constructor in swapped
     * positions.
     */
    constructor(
        upstream: Flow<*>,
        source: androidx.room.d,
        transform: Function1<*, Flow<Any?>>,
    ) : this(source, upstream, transform,  1)
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The casts are unchecked, so a mode that does not match the stored value types fails with
        // ClassCastException only when the flow is collected.
        when (mode.toInt()) {
            0 -> {
                val firstValue = Ref.ObjectRef<Any>()
                // The same reference goes to the wrapping collector, so it starts from the value
                // emitted just below.
                firstValue.element = source
                collector.emit(source)
                (upstream as Flow<*>).collect(kotlinx.coroutines.flow.o(collector, transform as FoldOperation, firstValue))
            }
            1 -> {
                (upstream as Flow<*>).collect(ForwardingCollector(collector, source as androidx.room.d, transform as Function1<*, Unit>, 1))
            }
            2 -> {
                (source as FlowCollectTransform).collect(ForwardingCollector(collector, upstream as ServiceBundle, transform as String, 2))
            }
            3 -> {
                (source as FlowCollectTransform).collect(ForwardingCollector(collector, upstream as TrialPlansStore, transform as String, 3))
            }
            // Mode 4 and every value not matched above both use RewardStateCollector; they differ
            // only in the source type and the trailing tag, 0 or 1.
            4 -> {
                (source as FlowSource).collect(RewardStateCollector(collector, upstream as RewardStatePersistence, transform as String, 0))
            }
            else -> {
                (source as ChannelFlowSource).collect(RewardStateCollector(collector, upstream as RewardStatePersistence, transform as String, 1))
            }
        }
    }
}
