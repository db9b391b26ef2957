package unnamed

import com.rentavo.analytics.AnalyticsEvent.GrammarFeedbackScreen.GrammarState

data class GrammarFeedbackScreenEvent(
  val messageId: String,
  val grammarState: GrammarState,
) : AnalyticsEvent2 {
  /**
   * Built once at construction. The grammar state is sent as its enum name.
   */
  val parameters: Map<String, String> =
    mapOf(
      "msg_id" to messageId,
      "grmr_state" to grammarState.name,
    )

  override fun name(): String = "grmr_fb_scrn"
  override fun params(): Map<String, String> = parameters

  override fun toString(): String = "GrammarFeedbackScreen(messageId=$messageId, grammarState=$grammarState)"
}
