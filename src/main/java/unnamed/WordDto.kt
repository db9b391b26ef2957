package unnamed

import kotlinx.serialization.Serializable

/**
 * text has no default, so its key must be present, though it may be null. The scoring fields
 * default to null, so a message's plain words still decode.
 */
@Serializable
data class WordDto(
    val text: String?,
    val score: Int? = null,
    val color: String? = null,
    val audioStart: Double? = null,
    val audioEnd: Double? = null,
    val syllables: List<LetterDto>? = null,
    val startIndex: Int? = null,
    val endIndex: Int? = null
)
