package unnamed

/**
 * The placeholder that stands in the chat while the tutor's answer is on its way.
 */
data class RentavoProgress(
    override val createdAtMonotonic: Long,
    override val messageIndex: Int,
) : ChallengeRef(), PendingMessage
