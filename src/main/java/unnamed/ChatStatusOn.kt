package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** A chat connected over LiveKit ended, reported as chat_disconnected with its transport. */
object ChatStatusOn : AnalyticsEvent {
    override val name: String get() = "chat_disconnected"
    override val properties: Map<String, Any?> get() = mapOf("transport" to "livekit")
}

/** A chat connected over the WebSocket ended, reported as chat_disconnected with its transport. */
object ChatStatusOff : AnalyticsEvent {
    override val name: String get() = "chat_disconnected"
    override val properties: Map<String, Any?> get() = mapOf("transport" to "websocket")
}
