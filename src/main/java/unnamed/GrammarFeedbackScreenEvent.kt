/*
 * Describes an analytics event with a fixed name whose properties hold the message id and the
 * grammar state's enum name.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.GrammarFeedbackScreen.GrammarState

data class GrammarFeedbackScreenEvent(
  val messageId: String,
  val grammarState: GrammarState,
) : AnalyticsEvent2 {
  /**
   * The map is built once at construction from the constructor values.
   */
  val parameters: Map<String, String> =
    mapOf(
      "msg_id" to messageId,
      "grmr_state" to grammarState.name,
    )

  override val name: String get() = "grmr_fb_scrn"
  override val properties: Map<String, String> get() = parameters

  override fun toString(): String = "GrammarFeedbackScreen(messageId=$messageId, grammarState=$grammarState)"
}
