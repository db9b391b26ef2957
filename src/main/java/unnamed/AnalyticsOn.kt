package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The chat connected over LiveKit, reported as chat_connected with its transport. */
object AnalyticsOn : AnalyticsEvent {
    override val name: String get() = "chat_connected"
    override val properties: Map<String, Any?> get() = mapOf("transport" to "livekit")
}

/** The chat connected over the WebSocket, reported as chat_connected with its transport. */
object AnalyticsOff : AnalyticsEvent {
    override val name: String get() = "chat_connected"
    override val properties: Map<String, Any?> get() = mapOf("transport" to "websocket")
}
