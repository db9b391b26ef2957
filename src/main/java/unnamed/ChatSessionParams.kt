/*
 * Immutable bundle of chat session inputs: chat data, an optional message id to resume from, a vad
 * flag and an audio route.
 */
package unnamed

import com.rentavo.chat.transport.api.AudioRoute

data class ChatSessionParams(
    val chatData: ChatData2,
    val resumeFromMessageId: Int?,
    val vad: Boolean,
    val audioRoute: AudioRoute
) {
    override fun toString(): String = "ChatSessionParams(chatData=${chatData}, resumeFromMessageId=${resumeFromMessageId}, vad=${vad}, audioRoute=${audioRoute})"
}
