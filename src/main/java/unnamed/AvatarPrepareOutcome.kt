package unnamed

/**
 * How preparing an avatar session ended: [Ready], [Timeout], [PrepareFailed] with its reason, or
 * [TeardownPending] while the previous engine was still being torn down.
 */
sealed interface AvatarPrepareOutcome

object Ready : AvatarPrepareOutcome {
    override fun toString() = "Ready"
}

object Timeout : AvatarPrepareOutcome {
    override fun toString() = "Timeout"
}

object TeardownPending : AvatarPrepareOutcome {
    override fun toString() = "TeardownPending"
}
