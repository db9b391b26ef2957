package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One example message of a lesson challenge as the server sends it; the audio may be missing. */
@Serializable
data class ExampleMessageDto(
    val text: String,
    @SerialName("audio_url") val audioUrl: String? = null,
)
