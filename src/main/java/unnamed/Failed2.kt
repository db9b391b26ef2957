package unnamed

data class Failed2(
    val reason: String
) : AvatarPrepareOutcome {
    /**
     * Prints as "Failed(reason=...)", not under the class name Failed2.
     */
    override fun toString(): String = "Failed(reason=$reason)"
}
