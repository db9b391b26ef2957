/*
 * Analytics event "prnc_fb_scrn"; its properties map, built once at construction, holds the
 * message id and pronunciation score.
 */
package unnamed

data class PronunciationFeedbackScreen(
    val messageId: String,
    val messagePronunciationScore: Int
) : AnalyticsEvent2 {
    override val name: String get() = "prnc_fb_scrn"

    override val properties: Map<String, Any?> = mapOf(
        "msg_id" to messageId,
        "msg_pronunciation_score" to messagePronunciationScore
    )
}
