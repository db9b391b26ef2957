/*
 * Serializable voice record; the snake_case JSON keys map onto properties, and selected uses its
 * own name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceDto(
    @SerialName("voice_id") val voiceId: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("is_default") val isDefault: Boolean,
    @SerialName("example_url") val exampleUrl: String,
    val selected: Boolean
)
