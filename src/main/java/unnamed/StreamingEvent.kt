package unnamed

/**
 * What the ML avatar shows, as its controller publishes it: nothing yet, frames ([Streaming]), or
 * a failure with its reason.
 */
sealed interface StreamingEvent {
    data object Idle : StreamingEvent

    data class Failed(val reason: String?) : StreamingEvent
}
