package unnamed

import kotlinx.serialization.Serializable

/** Pronunciation score of a takeaway recording. */
@Serializable
class PronunciationResultDto
