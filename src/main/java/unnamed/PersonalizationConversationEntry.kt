package unnamed

import com.rentavo.presentation.features.personalization.PersonalizationConversationRole

/**
 * One conversation message. Audio may be null, and visemes are untyped.
 */
data class PersonalizationConversationEntry(
    val id: String,
    val role: PersonalizationConversationRole,
    val text: String,
    val audio: AudioUrl?,
    val visemes: List<Any>,
)
