package unnamed

/**
 * Feedback on a student message: the text and the spans with grammar and pronunciation notes.
 */
data class RealTimeFeedback(
    val userResponse: String,
    val grammarFeedbackItems: List<RangesItem>,
    val pronunciationFeedbackItems: List<RangesItem>,
)
