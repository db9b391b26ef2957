/*
 * Runs a coroutine that owns a channel and passes each send, receive, poll and iteration call
 * straight to it. Normal completion closes the channel. Failure closes it with the cause.
 * Cancellation cancels the channel before the coroutine, so consumers see the same ending.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator

class ChannelCoroutine<E>(parent: CoroutineContext, val channel: Channel<E>) : LaunchedCoroutine(parent, true), ComposeScope, SendReceiveChannel {
    /**
     * close returns false when the channel was already closed; a failure that is not a closure is
     * then sent to the context's exception handler instead of being lost.
     */
    override fun onFailure(throwable: Throwable, isClosure: Boolean) {
        val cancelled = channel.close(throwable)
        if (!cancelled && !isClosure) {
            handleCoroutineException(context, throwable)
        }
    }

    /**
     * Does nothing once cancelled; a null cause becomes a JobCancellationException built from this
     * coroutine's description.
     */
    override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelImpl(cause ?: JobCancellationException(describeCancellation(), null, this))
    }

    override val onReceive: Any
        get() = channel.onReceive

    override suspend fun receive(): E = channel.receive()

    override suspend fun receiveCatching(): Any? = channel.receiveCatching()

    override fun onSuccess(value: Unit) { channel.close() }

    override suspend fun send(element: E) = channel.send(element)

    override fun trySend(element: E): Any = channel.trySend(element)

    override fun close(cause: Throwable?): Boolean = channel.close(cause)

    override fun poll(): E? = channel.poll()

    override fun iterator(): ChannelIterator<E> = channel.iterator()

    /**
     * The channel is cancelled first so that waiting senders and receivers end with the same
     * exception the coroutine is cancelled with.
     */
    override fun cancelImpl(cause: CancellationException) {
        val exception = toCancellationException(cause)
        channel.cancel(exception)
        cancelCoroutine(exception)
    }
}
