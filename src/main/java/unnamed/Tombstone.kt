package unnamed

/**
 * transactionId may be null; fromMessageIndex is always required.
 */
data class Tombstone(
    val fromMessageIndex: Int,
    val transactionId: String?,
)
