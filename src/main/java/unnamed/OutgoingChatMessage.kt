package unnamed

import com.rentavo.chat.model.UserMessageType

/**
 * A student message on its way to the server, at [messageIndex].
 */
sealed interface OutgoingChatMessage {
    val messageIndex: Int
    val type: UserMessageType
}
