package unnamed

/**
 * A reply suggestion shown in the chat right after the message it answers; [_id] is derived from
 * that message's index so each shown suggestion has its own.
 */
data class ChatSuggestion(
    val _id: Long,
    val index: Int,
    override val messageIndex: Int,
    val key: String,
    val suggestion: String,
    val isPinned: Boolean,
) : ChallengeRef() {
    override val createdAtMonotonic: Long get() = 0L
}
