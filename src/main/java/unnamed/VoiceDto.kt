package unnamed

import kotlinx.serialization.Serializable

/**
 * No property has a default, so every field must be present when decoding.
 */
@Serializable
data class VoiceDto(
    val voiceId: String,
    val displayName: String,
    val isDefault: Boolean,
    val exampleUrl: String,
    val selected: Boolean
)
