/*
 * Passes a flow's first value to the delegate and throws StatusException on any later one. The
 * received flag is set before forwarding and may be shared with the caller.
 */
package unnamed

import io.grpc.StatusException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SingleRequestCollector<T>(
    private val received: Ref.BooleanRef,
    private val delegate: FlowCollector<T>,
    private val requestName: Any?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (received.element) {
            throw StatusException(r19.m.g("Expected one request for $requestName but received two"), 0)
        }

        received.element = true
        delegate.emit(value)
    }
}
