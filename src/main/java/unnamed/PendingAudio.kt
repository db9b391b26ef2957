package unnamed

/** Tutor audio that arrived before its message's text: what to play, and what to keep for replay. */
data class PendingAudio(
    val audioSource: AudioMessageToPlay,
    val replayData: MessageReplayData?,
)
