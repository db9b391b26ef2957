package unnamed

/**
 * A student message as the server transcribed it. [audioPath] is the local recording, when one
 * is kept.
 */
data class ChatMessageResponse(
    override val createdAtMonotonic: Long,
    override val messageIndex: Int,
    val transactionUniqueId: String,
    val elapsedRealtimeReceivedAtClient: Long,
    val serverTimestamp: Long,
    val text: String,
    val audioPath: AudioPath?,
    val hasAudio: Boolean,
    val isLastMessage: Boolean,
) : ChallengeRef()
