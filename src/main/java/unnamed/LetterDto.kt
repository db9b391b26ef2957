package unnamed

import kotlinx.serialization.Serializable

/** A syllable of a scored word, with its sounds. */
@Serializable
data class LetterDto(
    val text: String? = null,
    val phones: List<PhoneDto>? = null,
)

/** One sound of a syllable: its score, mark and the advice on it. */
@Serializable
data class PhoneDto(
    val text: String? = null,
    val score: Int? = null,
    val color: String? = null,
    val feedback: String? = null,
)
