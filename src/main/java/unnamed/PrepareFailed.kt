package unnamed

data class PrepareFailed(
    val reason: String
) : AvatarPrepareOutcome {
    /**
     * Prints as "Failed(reason=...)", not under the class name PrepareFailed.
     */
    override fun toString(): String = "Failed(reason=$reason)"
}
