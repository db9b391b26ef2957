package unnamed

/**
 * What a chat socket reports: it opened, a message came, it closed, or it failed.
 */
sealed class WebSocketEvent : ChatEntry() {
    /** A message is decoded with [decode]; the other events pass through as they are. */
    suspend fun bind(decode: suspend (String) -> ChatContent?): ChatEntry? =
        if (this is OnMessage) decode(text) else this
}

/** The socket opened. */
object OnSuccess : WebSocketEvent()

/** A text frame arrived. */
data class OnMessage(val text: String) : WebSocketEvent() {
    // Frames may carry audio, so only their size is printed.
    override fun toString(): String = "OnMessage(${text.length} chars)"
}
