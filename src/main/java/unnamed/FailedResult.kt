package unnamed

/** A session that failed; the turn plays through the host without the avatar. */
data class FailedResult(val reason: String) : SpeechState
