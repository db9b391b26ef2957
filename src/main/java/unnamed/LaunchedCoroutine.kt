/*
 * A job-backed coroutine base that serves as its own completion: its context is the parent context
 * plus this job, resumeWith turns the block's result into a state, and T passes the final state to
 * the onSuccess or onFailure hooks. simulate starts a block according to the chosen CoroutineStart
 * mode.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport

/**
 * Base class for coroutines that run as a job and complete it with the result of their block.
 */
@Suppress("LeakingThis")
abstract class LaunchedCoroutine(
    parentContext: CoroutineContext,
    active: Boolean
) : JobSupport(active), ResumableCallback<Any?>, CoroutineScope {

    init {
        L(parentContext[Job])
    }

    /**
     * Adding this job to the parent context makes it the Job element seen by code running inside
     * the block.
     */
    final override val context = parentContext + this

    final override val coroutineContext: CoroutineContext get() = context

    final override fun T(state: Any?) {
        if (state is ExceptionState)
            // Failures arrive wrapped in ExceptionState; the handled flag is read as a volatile
            // int, where 1 means handled.
            onFailure(state.cause, UnsafeAccess.unsafe.getIntVolatile(state, ExceptionState.handledOffset) == 1)
        else
            onSuccess(state)
    }

    open fun onSuccess(value: Any?) {}
    open fun onFailure(cause: Throwable, handled: Boolean) {}

    override fun Q(): String = super.Q()

    final override fun resumeWith(result: Result<Any?>) {
        val exception = result.exceptionOrNull()
        // A thrown exception is wrapped as not yet handled; a successful value passes through
        // unchanged.
        val state = P(if (exception == null) result.getOrNull() else ExceptionState(exception, handled = false))
        // When P returns the pending marker, s is not called.
        if (state === ComponentButtons.completionPending) return
        s(state)
    }

    final override fun K(exception: CompletionHandlerException) = handleCoroutineException(context, exception)

    final override fun x(): String = "${javaClass.simpleName} was cancelled"

    /**
     * Starts [block] with [receiver] as its receiver and this coroutine as its completion, according to [start].
     */
    fun simulate(start: CoroutineStart, receiver: LaunchedCoroutine, block: suspend LaunchedCoroutine.() -> Unit): Unit =
        when (start) {
            CoroutineStart.DEFAULT -> block.startCoroutineCancellable(receiver, this)
            CoroutineStart.ATOMIC -> block.startCoroutine(receiver, this)
            CoroutineStart.UNDISPATCHED -> {
                val result: Any? = try {
                    val currentContext = this.context
                    // UNDISPATCHED runs the block at once on the calling thread with this context
                    // installed, and restores the old thread context even if the block throws.
                    val oldValue = updateThreadContext(currentContext, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, this)
                    } finally {
                        restoreThreadContext(currentContext, oldValue)
                    }
                } catch (e: Throwable) {
                    // A throw during that immediate run completes this coroutine as failed, with a
                    // DispatchException unwrapped to its cause.
                    resumeWith(Result.failure(if (e is DispatchException) e.cause else e))
                    return
                }
                // A value returned without suspending completes the coroutine now; otherwise the
                // block resumes this coroutine later.
                if (result !== COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(result))
                }
            }
            CoroutineStart.LAZY -> Unit
        }
}
