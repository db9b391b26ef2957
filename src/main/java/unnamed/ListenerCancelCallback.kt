/*
 * Ignores its cause argument and reads the listener from a shared Ref only when invoked.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

/** Marks the referenced listener as cancelled when invoked. */
class ListenerCancelCallback(private val listenerRef: Ref.ObjectRef<CancellableListener?>) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        val listener = listenerRef.element
        if (listener == null) {
            // Throws an uninitialized-property exception if the Ref was never filled.
            Intrinsics.throwUninitializedPropertyAccessException("listener")
        }
        listener!!.cancelled.set(true)
    }
}
