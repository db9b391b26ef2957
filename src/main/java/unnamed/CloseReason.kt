package unnamed

/**
 * Why the client closes the chat socket: a normal closure.
 */
data class CloseReason(val code: Int = 1000, val reason: String = "Normal Closure")
