package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of the message pronunciation-practice call: the expected text and the recording. */
@Serializable
class PronunciationPracticeRequest(
    val text: String,
    @SerialName("audio_blob") val audioBlob: String,
)
