/*
 * Holds one message's text, optional audio URL, visemes and role.
 */
package unnamed

import com.rentavo.domain.entities.LessonPersonalizationConversationSnapshot.MessageRole

data class Message3(
    val id: String,
    val text: String,
    val audioUrl: String?,
    val visemes: ArrayList<Viseme2>,
    val role: MessageRole
) {
    /**
     * Output is labeled Message, not Message3.
     */
    override fun toString(): String =
        "Message(id=$id, text=$text, audioUrl=$audioUrl, visemes=$visemes, role=$role)"
}
