package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of the lesson pronunciation-practice call. */
@Serializable
class PronunciationPracticeBody(
    val text: String,
    @SerialName("audio_blob") val audioBlob: String,
    @SerialName("in_active_lesson") val inActiveLesson: Boolean,
)
