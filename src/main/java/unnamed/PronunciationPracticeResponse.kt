package unnamed

import kotlinx.serialization.Serializable

/** Answer of the pronunciation-practice calls. */
@Serializable
class PronunciationPracticeResponse(
    val feedback: PronunciationDto? = null,
)
