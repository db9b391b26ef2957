package unnamed

import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import kotlin.jvm.internal.Ref

/**
 * Not a data class, so two holders compare by identity only.
 */
class RefHolder(val ref: Ref.ObjectRef<*>) {

    // The transport is accepted but not kept.
    constructor(transport: LiveKitConversationTransport, ref: Ref.ObjectRef<*>) : this(ref)
}
