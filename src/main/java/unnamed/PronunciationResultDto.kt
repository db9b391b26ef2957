package unnamed

import kotlinx.serialization.Serializable

/** Pronunciation score of a takeaway recording: its text and colour, and whether it earned a star. */
@Serializable
class PronunciationResultDto(
    val text: String? = null,
    val color: String? = null,
    val starred: Boolean? = null,
)
