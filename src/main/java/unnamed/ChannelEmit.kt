@file:JvmName("ChannelEmit")

package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands [event] to the scope's channel without suspending; a closed or full channel drops it.
 */
fun <E> emit(scope: ProducerScope<E>, event: E) {
    scope.trySend(event)
}
