/*
 * Reports a micro-win analytics event carrying the message id and win type.
 */
package unnamed

data class ChatMicroWins(val messageId: Int, val microWinType: String) : AnalyticsEvent2 {

    override val name: String = "micro_win"

    override val properties = mapOf("msg_id" to messageId.toString(), "win_type" to microWinType)
}
