package unnamed

/** Why an engine build failed: the cause's message, or its class name. */
data class ErrorDetails(val message: String)
