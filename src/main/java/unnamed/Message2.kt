package unnamed

import com.rentavo.data.manager.LessonPersonalizationConversationSnapshotDto
import kotlinx.serialization.Serializable

/**
 * One message of a conversation snapshot.
 */
@Serializable
data class Message2(
  val id: String,
  val text: String,
  val audioUrl: String? = null,
  val visemes: List<Viseme2> = emptyList(),
  val role: LessonPersonalizationConversationSnapshotDto.MessageRole =
    LessonPersonalizationConversationSnapshotDto.MessageRole.Rentavo,
) {
  /**
   * This prints as "Message(...)". Fields missing on deserialization default to no audio, no
   * visemes and the Rentavo role.
   */
  override fun toString(): String =
    "Message(id=$id, text=$text, audioUrl=$audioUrl, visemes=$visemes, role=$role)"
}
