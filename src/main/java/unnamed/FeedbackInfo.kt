package unnamed

/**
 * The lesson feedback stored with a tutor message: its score title.
 */
data class FeedbackInfo(val scoreTitle: String?)
