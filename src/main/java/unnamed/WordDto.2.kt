package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing JSON keys still decode.
 */
@Serializable
data class WordDto(
    val text: String? = null,
    val score: Int? = null,
    val color: String? = null,
    val audioStart: Double? = null,
    val audioEnd: Double? = null,
    val syllables: List<LetterDto>? = null,
    val startIndex: Int? = null,
    val endIndex: Int? = null
)
