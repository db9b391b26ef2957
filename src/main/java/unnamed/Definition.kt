package unnamed

import kotlinx.serialization.Serializable

/**
 * Each part of speech carries its own list of senses.
 */
@Serializable
data class Definition(
    val partOfSpeech: String,
    val senses: List<ChartStyle>,
)
