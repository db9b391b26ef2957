/*
 * Serializable real-time feedback: text with grammar and pronunciation highlight ranges.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class RealTimeFeedbackDto(
    val text: String?,
    val grammarRanges: List<RangesItemDto>?,
    val pronunciationRanges: List<RangesItemDto>?
)
