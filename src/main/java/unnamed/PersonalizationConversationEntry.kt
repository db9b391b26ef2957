package unnamed

import com.rentavo.presentation.features.personalization.PersonalizationConversationRole

/**
 * One conversation message. Audio may be null.
 */
data class PersonalizationConversationEntry(
    val id: String,
    val role: PersonalizationConversationRole,
    val text: String,
    val audio: AudioUrl?,
    val visemes: List<Viseme>,
)
