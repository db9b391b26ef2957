package unnamed

/**
 * The placeholder that stands in the chat while the student's message is on its way.
 */
data class MyProgress(
    override val createdAtMonotonic: Long,
    override val messageIndex: Int,
) : ChallengeRef(), PendingMessage
