/*
 * Outgoing chat message that carries an audio path with its index and type.
 */
package unnamed

import com.rentavo.chat.model.UserMessageType

data class AudioMessageDto(
    val audioPath: AudioPath,
    override val messageIndex: Int,
    override val type: UserMessageType,
) : OutgoingChatMessage
