package unnamed

import com.rentavo.chat.model.UserMessageType

/**
 * A typed student message. [learn] marks a message taken from the suggestions; a typed message is
 * sent whole, so it is [isFinal].
 */
data class TextMessageDto(
    val text: String,
    val learn: Boolean,
    override val messageIndex: Int,
    val messageType: UserMessageType,
    val isFinal: Boolean = true,
) : OutgoingChatMessage {
    override val type: UserMessageType get() = messageType
}
