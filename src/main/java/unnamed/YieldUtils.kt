/*
 * verify throws VerifyException with the formatted message when expression is false. yieldNow
 * first checks for cancellation and returns at once if the continuation is not a
 * DispatchedContinuation. When a dispatch is needed, it hands the continuation to dispatchYield
 * and suspends. Otherwise it adds a YieldContext to find out whether the dispatcher is unconfined,
 * and in that case either queues the continuation or runs it inline while draining the event
 * loop's unconfined queue.
 */
package unnamed

import com.google.common.base.VerifyException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ensureActive

/**
 * Verification helper, and a yield that runs the continuation on the local event loop
 * when the dispatcher turns out to be unconfined.
 */
public object YieldUtils {

  @JvmStatic
  public fun verify(errorMessageTemplate: String, errorMessageArg: Any?, expression: Boolean) {
    if (!expression) {
      throw VerifyException(ViewUtils2.format(errorMessageTemplate, errorMessageArg))
    }
  }

  @JvmStatic
  public suspend fun yieldNow() {
    suspendCoroutineUninterceptedOrReturn<Unit> sc@{ continuation: Continuation<Unit> ->
      val context = continuation.context
      // Throws right away if the coroutine's job is already cancelled, before any dispatch is
      // attempted.
      context.ensureActive()
      // Returning Unit lets the caller carry on without suspending.
      val cont = continuation.intercepted() as? DispatchedContinuation ?: return@sc Unit
      if (cont.dispatcher.safeIsDispatchNeeded(context)) {
        cont._state = Unit
        cont.resumeMode = 1
        cont.dispatcher.dispatchYield(context, cont)
      } else {
        // A fresh YieldContext per call, whose dispatcherWasUnconfined flag is read right after
        // dispatchYield.
        val yieldContext = YieldContext(YieldContext.Key)
        cont._state = Unit
        cont.resumeMode = 1
        cont.dispatcher.dispatchYield(context + yieldContext, cont)
        // Unconfined dispatcher: run the continuation on the local event loop
        if (yieldContext.dispatcherWasUnconfined) {
          val eventLoop = EventLoops.current()
          val queue = eventLoop.unconfinedQueue
          if (queue != null && !queue.isEmpty()) {
            if (eventLoop.useCount >= 4294967296L) {  // unconfined loop already running
              cont._state = Unit
              cont.resumeMode = 1
              eventLoop.enqueue(cont)
              return@sc COROUTINE_SUSPENDED
            }
            // The reference count is raised around the inline run and lowered in finally, so it is
            // restored even when the continuation throws.
            eventLoop.incrementRef(true)
            try {
              cont.run()
              // Runs queued tasks until runNextTask returns false.
              while (eventLoop.runNextTask()) {
              }
            } catch (e: Throwable) {
              cont.handleFatalException(e)
            } finally {
              eventLoop.decrementRef(true)
            }
            return@sc Unit
          }
          // With no queue, or an empty one, nothing else is waiting and the coroutine continues at
          // once.
          return@sc Unit
        }
      }
      // Reached after a real dispatch, or when the dispatcher was not unconfined; the dispatcher
      // resumes the coroutine later.
      COROUTINE_SUSPENDED
    }
  }
}
