/*
 * Merges coroutine contexts so that copyable thread-context elements from the inner context are
 * duplicated for a child. It also builds a scope context that falls back to SdkDefaults.DEFAULT
 * when no interceptor is present. updateUndispatchedContext walks caller frames to store thread
 * context in the nearest UndispatchedFrame.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Combines [outer] and [inner]; when either holds a [CopyableThreadContextElement9],
 * both are re-folded element by element before being joined.
 */
internal fun mergeContexts(
    outer: CoroutineContext,
    inner: CoroutineContext,
    strictUndispatched: Boolean,
): CoroutineContext {
    // Each fold only reports whether at least one copyable element is present.
    val outerContainsElements: Boolean = outer.fold(false) { acc, element -> acc || element is CopyableThreadContextElement9 }
    val innerContainsElements: Boolean = inner.fold(false) { acc, element -> acc || element is CopyableThreadContextElement9 }

    // Without copyable elements, plain context addition is enough.
    if (!outerContainsElements && !innerContainsElements) {
        return outer + inner
    }

    var innerContext = inner
    // Outer elements are re-added unchanged; only inner copyable elements get newCopyForChild.
    val folded = outer.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element -> acc + element }
    if (innerContainsElements) {
        innerContext = innerContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            if (element is CopyableThreadContextElement9) {
                acc + element.newCopyForChild()
            } else {
                acc + element
            }
        }
    }

    // In context addition the right side wins on equal keys, so inner elements replace outer ones.
    return folded + innerContext
}

public fun CoroutineScope2.newCoroutineScopeContext(
    context: CoroutineContext,
): CoroutineContext {
    val combined = mergeContexts(coroutineContext, context, true)
    // SdkDefaults.DEFAULT is added only when the merge has no ContinuationInterceptor and is not
    // already DEFAULT itself.
    return if (combined !== SdkDefaults.DEFAULT && combined[ContinuationInterceptor] == null) {
        combined + SdkDefaults.DEFAULT
    } else combined
}

/**
 * Walks up the caller frames to the nearest [UndispatchedFrame] and saves the thread context in it.
 */
internal fun updateUndispatchedContext(
    continuation: SuspendContinuation,
    context: CoroutineContext,
    value: Any?,
): UndispatchedFrame? {
    var element: UndispatchedFrame? = null
    // Nothing is searched unless the context carries UndispatchedMarker; otherwise the function
    // returns null.
    if (continuation is CoroutineStackFrame && context[UndispatchedMarker] != null) {
        var cont: CoroutineStackFrame = continuation
        // The walk also stops at the first frame with no caller, leaving element null.
        while (cont !is kotlinx.coroutines.b) {
            cont = cont.callerFrame ?: break
            if (cont is UndispatchedFrame) {
                element = cont
                break
            }
        }

        element?.saveThreadContext(context, value)
    }

    return element
}
