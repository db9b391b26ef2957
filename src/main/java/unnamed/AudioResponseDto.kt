package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `rentavo_audio_response` frame of a LiveKit session: the message the tutor's audio belongs to,
 * the clip's path on the audio byte stream, and its viseme and caption timings.
 */
@Serializable
data class AudioResponseDto(
    val type: String? = null,
    @SerialName("msg_index") val messageId: Int? = null,
    @SerialName("audio_path") val audioPath: String? = null,
    @SerialName("visemes") val items: List<VisemeDto>? = null,
    @SerialName("captions") val entries: List<CaptionDto>? = null,
    @SerialName("is_final") val isFinal: Boolean? = null,
)
