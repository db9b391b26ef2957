/*
 * Text paired with the index ranges flagged for grammar and for pronunciation.
 */
package unnamed

data class ChatRealTimeFeedback(
    val text : String,
    val grammarRanges: List<IntRange>,
    val pronunciationRanges: List<IntRange>,
)
