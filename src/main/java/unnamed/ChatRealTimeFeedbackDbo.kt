/*
 * Serializable record pairing feedback text with two integer lists, grammarRanges and
 * pronunciationRanges.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ChatRealTimeFeedbackDbo(
    val text: String,
    val grammarRanges: List<Int>,
    val pronunciationRanges: List<Int>
)
