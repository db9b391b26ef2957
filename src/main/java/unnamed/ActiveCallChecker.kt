/*
 * Reports whether the transport's current session is the very same object as the one held in a
 * shared reference cell, throwing if that cell was never assigned.
 */
package unnamed

import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

class ActiveCallChecker(
    private val transport: LiveKitConversationTransport,
    private val activeRef: Ref.ObjectRef<ActiveSession>,
) {
    fun isActiveCall(): Boolean {
        val current = transport.activeSession.get()
        // activeRef holds a lateinit local that may not be assigned yet
        val active = activeRef.element
        if (active == null) {
            Intrinsics.throwUninitializedPropertyAccessException("active")
        }
        // Identity comparison, so an equal but distinct session object counts as not active.
        return current === active
    }
}
