/*
 * Collects from an upstream fixed at construction, with kind deciding how getter is read and how
 * values reach the collector. Kinds 0 to 4 and 8 to 13, and any unlisted kind, cast getter to a
 * specific flow type. They then collect it through an adapter collector built with a numeric code.
 * Kinds 5 to 7 emit directly, with no upstream flow. If kind and getter's actual type do not
 * match, the cast throws a ClassCastException when collect runs.
 */
package unnamed

import kotlin.jvm.internal.Ref

// A flow whose collect behaviour is chosen by [kind]; [getter] holds the upstream flow or values.
class FlowDispatch(
    val getter: Any?,
    val kind: Byte,
) : EventFlow {

    override suspend fun collect(collector: EventCollector) {
        when (this.kind) {
            0.toByte() ->
                (this.getter as CallbackEventFlow).collect(FlowMapper2(collector, 13))

            1.toByte() ->
                (this.getter as CallbackEventFlow).collect(SwitchingFlowCollector(collector, 16))

            2.toByte() ->
                (this.getter as SharedEventFlow).collect(SwitchingFlowCollector(collector, 23))

            3.toByte() ->
                (this.getter as SharedEventFlow).collect(SwitchingFlowCollector(collector, 24))

            4.toByte() ->
                (this.getter as SafeEventFlow).collect(SwitchingFlowCollector(collector, 29))

            // Calls the stored suspend function once and emits its single result.
            5.toByte() -> {
                val t = (this.getter as suspend () -> Any?).invoke()
                collector.emit(t)
            }

            // Emits the array elements in order; an empty array emits nothing.
            6.toByte() -> {
                val elements = this.getter as Array<*>
                for (elem in elements) {
                    collector.emit(elem)
                }
            }

            // Emits getter itself as the only value.
            7.toByte() ->
                collector.emit(this.getter)

            8.toByte() ->
                (this.getter as SharedEventFlow).collect(FlowTransformCollector2(collector, 6))

            9.toByte() ->
                (this.getter as SharedEventFlow).collect(FlowTransformCollector2(collector, 8))

            10.toByte() ->
                (this.getter as SafeEventFlow).collect(FlowTransformCollector2(collector, 16))

            11.toByte() ->
                (this.getter as ChannelEventFlow).collect(FlowTransformCollector2(collector, 18))

            12.toByte() ->
                (this.getter as CallbackEventFlow).collect(FlowTransformCollector2(collector, 24))

            13.toByte() ->
                (this.getter as StateEventFlow).collect(FlowTransformCollector(collector, 17))

            14.toByte() -> {
                // A fresh ref is made for each collect call and shared with the inner collector.
                val started = Ref.BooleanRef()
                (this.getter as CountStateFlow).collect(kotlinx.coroutines.flow.r(started, collector))
                // Collecting this flow is not expected to return
                FlowErrors.nothingReturned()
            }

            else ->
                (this.getter as DeferredEventFlow).collect(FlowOperatorCollector(collector, 9))
        }
    }
}
