package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** An error shown or met on a screen: its message and, when there is one, the failure's class and message. */
data class ErrorEvent(val message: String, val throwable: Throwable?) : AnalyticsEvent {
    override val name: String get() = "error"
    override val properties: Map<String, Any?>
        get() = mapOf(
            "message" to message,
            "error_type" to throwable?.javaClass?.name,
            "error_message" to throwable?.message,
        )
}
