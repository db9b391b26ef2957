package unnamed

/** A grammar remark on the characters [startIndex] to [endIndex] (inclusive) of a message. */
data class ErrorSpan(
    val type: String,
    val startIndex: Int,
    val explain: String,
    val endIndex: Int,
    val content: String,
)
