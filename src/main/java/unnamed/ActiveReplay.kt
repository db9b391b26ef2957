package unnamed

/**
 * The message whose audio plays now: its [session], whether it plays slowed (or, for a live clip,
 * at a changed speed) and whether it is a live clip rather than a replay.
 */
data class ActiveReplay(
    val messageId: Int,
    val session: VideoSession,
    val isSlowMo: Boolean,
    val isLive: Boolean,
)
