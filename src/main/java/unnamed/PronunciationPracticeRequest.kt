package unnamed

import kotlinx.serialization.Serializable

/** Body of the message pronunciation-practice call. */
@Serializable
class PronunciationPracticeRequest
