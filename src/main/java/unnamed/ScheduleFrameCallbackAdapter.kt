/*
 * Adapts a FrameScheduler to FrameEndCallbackScheduler and exposes a function reference object for
 * equality and hashing.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Wraps a bound reference to FrameScheduler.scheduleFrameEndCallback; equality follows the referenced function.
class ScheduleFrameCallbackAdapter(val scheduler: FrameScheduler) : FrameEndCallbackScheduler, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // A new delegate is built on each call, so equality rests on the delegates' own equals,
        // not on identity.
        if (other is FrameEndCallbackScheduler && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Arity 1, with a JVM descriptor for scheduleFrameEndCallback that takes a Function0 and
     * returns a CancellationHandle.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1,
            scheduler,
            FrameScheduler::class.java,
            "scheduleFrameEndCallback",
            "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;",
            0
        )

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
