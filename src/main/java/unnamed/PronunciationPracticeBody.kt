package unnamed

import kotlinx.serialization.Serializable

/** Body of the takeaway pronunciation-practice call. */
@Serializable
class PronunciationPracticeBody
