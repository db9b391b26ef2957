package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of the takeaway audio-recording calls: the card's text and the recording, Base64-encoded. */
@Serializable
class AudioRecordingRequestDto(
    val text: String,
    @SerialName("audio_blob") val audioBlob: String,
)
