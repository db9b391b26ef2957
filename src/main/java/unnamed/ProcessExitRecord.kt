package unnamed

/**
 * Holds a summary of a single process exit.
 */
data class ProcessExitRecord(
    val reason: Int,
    val status: Int,
    val importance: Int,
    val summary: String?,
    val timestampMs: Long
)
