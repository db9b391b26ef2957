package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The student's message at [msgId] was deleted (cancel_message), reported with its id. */
data class MessageDeleted(val msgId: Int) : AnalyticsEvent {
    override val name: String get() = "message_deleted"
    override val properties: Map<String, Any?> get() = mapOf("msg_id" to msgId.toString())
}
